package gamemappers

import app.web.EventMapper

/**
 * The event mapper the game screen's bridge is built with.
 */
interface GameEventMapper : EventMapper
