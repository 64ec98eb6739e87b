// Stand-in for Kawa's gnu.mapping.WrongType: an argument that a procedure can't take.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  /** position is 1-based, or 0 when the call as a whole fits nothing. */
  public WrongType(ClassCastException cause, String procedure, int position, Object value)
  {
    super("argument " + position + " to " + procedure + " has the wrong type: " + value, cause);
  }
}
