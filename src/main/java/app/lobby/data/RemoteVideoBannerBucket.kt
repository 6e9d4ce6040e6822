package app.lobby.data

/**
 * One video banner configuration of the banner configuration; no code reads its fields.
 */
class RemoteVideoBannerBucket
