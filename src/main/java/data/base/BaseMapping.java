/*
 * Abstract ResultMapper subclass that adds no members and passes its C and E type parameters
 * through.
 */
package data.base;

import data.result.ResultMapper;

public abstract class BaseMapping<C, E> extends ResultMapper<C, E> {}
