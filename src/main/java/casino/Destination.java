package casino;

/**
 * Base destination type
 */
public abstract class Destination {}
