package footertracking

/** The footer's click tracking, under the name its behaviour tracker implements. */
typealias FooterTracker = footerevents.FooterEventHandler
