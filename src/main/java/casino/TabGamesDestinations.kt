package casino

import navigation.SectionDestination

/** The casino's live games tab. */
data object LiveGamesDestination : SectionDestination()

/** The casino's table games tab. */
data object TableGamesDestination : SectionDestination()
