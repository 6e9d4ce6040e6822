package com.velnedex.ballybet.features.account.presentation.viewmodels
