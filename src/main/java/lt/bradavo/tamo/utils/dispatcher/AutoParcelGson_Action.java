/*
 * Immutable action value holding a required type string and an optional payload object, created
 * through the nested Builder. The builder keeps one BitSet bit that records whether setType was
 * called, and build refuses to produce a value until it was; the payload may stay null. equals and
 * hashCode both use the two fields, so two actions with equal types and equal (or both null)
 * payloads are interchangeable as map keys.
 */
package lt.bradavo.tamo.utils.dispatcher;

import java.util.BitSet;

final class AutoParcelGson_Action extends Action {

  private final String type;

  private final Object object;

  private AutoParcelGson_Action(
      String type,
      Object object) {
    // Rejecting a null type here lets equals and hashCode call type methods without null checks.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.object = object;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public Object getObject() {
    return object;
  }

  @Override
  public String toString() {
    return "Action{"
         + "type=" + type + ", "
         + "object=" + object
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Action) {
      Action that = (Action) o;
      // Comparison goes through the getters, so any Action with matching values is equal, not only
      // instances of this class.
      return (this.type.equals(that.getType()))
           && ((this.object == null) ? (that.getObject() == null) : this.object.equals(that.getObject()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (this.object == null) ? 0 : this.object.hashCode();
    return h$;
  }

  static final class Builder extends Action.Builder {
    private String type;
    private Object object;
    private final BitSet setFlags = new BitSet();

    Builder() {
    }

    @Override
    public Action.Builder setType(String type) {
      this.type = type;
      setFlags.set(0);
      return this;
    }

    @Override
    public Action.Builder setObject(Object object) {
      this.object = object;
      return this;
    }

    @Override
    public Action build() {
      // Only bit 0 (type) is tracked; setType(null) still sets the bit, so it passes this check
      // and then fails in the constructor with a NullPointerException.
      if (setFlags.cardinality() < 1) {
        String[] propNames = {"type"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 1; ++i) {
          if (!setFlags.get(i)) {
            missing.append(' ').append(propNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcelGson_Action(
          this.type,
          this.object);
    }
  }

}
