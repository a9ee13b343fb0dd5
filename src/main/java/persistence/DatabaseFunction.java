/*
 * A step run against an open database that returns whatever result it computes.
 */
package persistence;

public interface DatabaseFunction {
  Object applyToDatabase(Object database);
}
