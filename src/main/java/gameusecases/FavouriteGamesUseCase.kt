package gameusecases

/** The member's favourite games, for the game screen; no member of it is called yet. */
class FavouriteGamesUseCase : GameFavouritesUseCase
