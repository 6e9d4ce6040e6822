package gameevents.payload

class GoToGameData
