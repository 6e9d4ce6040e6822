package resolver

import cookies.CookieManager2

/** The app's cookie store, which the web view client mirrors the pages' cookies into. */
typealias CookieMonsterResolver = CookieManager2
