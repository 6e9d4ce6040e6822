package tabs

/**
 * A tab of a vertical's bottom navigation (the casino and sports navigation items); a deep link
 * resolves to one, and NavigationEvent.NavigateToTab carries it.
 */
interface NavigationTab
