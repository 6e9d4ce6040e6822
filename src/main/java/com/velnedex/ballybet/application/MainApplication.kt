package com.velnedex.ballybet.application

import app.di.BaseApplication

/**
 * The app's Application (the manifest names it): BaseApplication builds the singleton component and injects
 * this instance from it before onCreate goes on.
 */
class MainApplication : BaseApplication()
