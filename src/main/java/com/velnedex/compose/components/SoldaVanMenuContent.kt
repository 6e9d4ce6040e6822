package com.velnedex.compose.components
