/*
 * Implements AuthResponse with final fields, value equality, hashing and Parcel support. The
 * nested Builder requires personId, role and accessLevel, tracked by bits in set$0 because their
 * int defaults of 0 cannot reveal whether they were set. The string fields and the child list are
 * optional and never null-checked. Parcel writing and reading use the same fixed field order.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcel;

import java.util.List;

import lt.bradavo.tamo.models.realm.Child;

final class AutoParcelGson_AuthResponse extends AuthResponse {
  /**
   * Supplies the loader that readValue uses to resolve parceled classes, including the Child
   * elements of the list.
   */
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_AuthResponse.class.getClassLoader();

  private final String firstName;
  private final String lastName;
  private final int personId;
  private final int role;
  private final int accessLevel;
  private final String authToken;
  private final List<Child> children;

  /**
   * Stores each argument as given with no null checks. Required-ness is enforced only by
   * Builder.build, not here.
   */
  private AutoParcelGson_AuthResponse(String firstName, String lastName, int personId, int role, int accessLevel, String authToken, List<Child> children) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.personId = personId;
    this.role = role;
    this.accessLevel = accessLevel;
    this.authToken = authToken;
    this.children = children;
  }
  
  /**
   * Reads fields in the order writeToParcel writes them. The three boxed Integer values are
   * unboxed into the int parameters, and the child list is cast unchecked.
   */
  private AutoParcelGson_AuthResponse(Parcel in) {
    this(
      (java.lang.String) in.readValue(CLASS_LOADER),
      (java.lang.String) in.readValue(CLASS_LOADER),
      (java.lang.Integer) in.readValue(CLASS_LOADER),
      (java.lang.Integer) in.readValue(CLASS_LOADER),
      (java.lang.Integer) in.readValue(CLASS_LOADER),
      (java.lang.String) in.readValue(CLASS_LOADER),
      (java.util.List<Child>) in.readValue(CLASS_LOADER)
    );
  }

  /**
   * Android uses this creator to recreate the response from a Parcel and to allocate typed arrays
   * of it.
   */
  public static final Creator<AutoParcelGson_AuthResponse> CREATOR
    = new Creator<AutoParcelGson_AuthResponse>() {
      @Override
      public AutoParcelGson_AuthResponse createFromParcel(Parcel in) {
        return new AutoParcelGson_AuthResponse(in);
      }

      @Override
      public AutoParcelGson_AuthResponse[] newArray(int size) {
        return new AutoParcelGson_AuthResponse[size];
      }
    };

  @Override
  public String getFirstName() {
    return firstName;
  }

  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public int getPersonId() {
    return personId;
  }

  @Override
  public int getRole() {
    return role;
  }

  @Override
  public int getAccessLevel() {
    return accessLevel;
  }

  @Override
  public String getAuthToken() {
    return authToken;
  }

  @Override
  public List<Child> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "AuthResponse{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "personId=" + personId + ", "
        + "role=" + role + ", "
        + "accessLevel=" + accessLevel + ", "
        + "authToken=" + authToken + ", "
        + "children=" + children
        + "}";
  }

  /**
   * Accepts any AuthResponse and compares through getters. Ints are compared with ==, nullable
   * fields are compared null-aware, and the child list is compared with List.equals, which depends
   * on each Child's own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthResponse) {
      AuthResponse that = (AuthResponse) o;
      return ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
          && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()))
          && (this.personId == that.getPersonId())
          && (this.role == that.getRole())
          && (this.accessLevel == that.getAccessLevel())
          && ((this.authToken == null) ? (that.getAuthToken() == null) : this.authToken.equals(that.getAuthToken()))
          && ((this.children == null) ? (that.getChildren() == null) : this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals, multiplying by 1000003 and XORing each one.
    // The int fields are XORed in directly, and nulls contribute 0.
    int h = 1;
    h *= 1000003;
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    h *= 1000003;
    h ^= personId;
    h *= 1000003;
    h ^= role;
    h *= 1000003;
    h ^= accessLevel;
    h *= 1000003;
    h ^= (authToken == null) ? 0 : authToken.hashCode();
    h *= 1000003;
    h ^= (children == null) ? 0 : children.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the seven fields in the order the Parcel constructor reads them. The ints are boxed by
   * writeValue.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getFirstName());
    dest.writeValue(getLastName());
    dest.writeValue(getPersonId());
    dest.writeValue(getRole());
    dest.writeValue(getAccessLevel());
    dest.writeValue(getAuthToken());
    dest.writeValue(getChildren());
  }

  /**
   * set$0 bits: 0 for personId, 1 for role, 2 for accessLevel. Only these setters touch the mask,
   * so the other fields can be left out.
   */
  static final class Builder extends AuthResponse.Builder {
    private long set$0;
    private String firstName;
    private String lastName;
    private int personId;
    private int role;
    private int accessLevel;
    private String authToken;
    private List<Child> children;

    /**
     * Constructs an empty builder.
     */
    Builder() {
    }

    /**
     * Copies every field through its setter, so all three required bits become set.
     */
    Builder(AuthResponse source) {
      firstName(source.getFirstName());
      lastName(source.getLastName());
      personId(source.getPersonId());
      role(source.getRole());
      accessLevel(source.getAccessLevel());
      authToken(source.getAuthToken());
      children(source.getChildren());
    }

    @Override
    public AuthResponse.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Override
    public AuthResponse.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public AuthResponse.Builder personId(int personId) {
      this.personId = personId;
      set$0 |= 1L << 0;
      return this;
    }

    @Override
    public AuthResponse.Builder role(int role) {
      this.role = role;
      set$0 |= 1L << 1;
      return this;
    }

    @Override
    public AuthResponse.Builder accessLevel(int accessLevel) {
      this.accessLevel = accessLevel;
      set$0 |= 1L << 2;
      return this;
    }

    @Override
    public AuthResponse.Builder authToken(String authToken) {
      this.authToken = authToken;
      return this;
    }

    @Override
    public AuthResponse.Builder children(List<Child> children) {
      this.children = children;
      return this;
    }

    /**
     * Lists each required property whose bit is clear, in a fixed order. For example, if only
     * personId was set, set$0 is 1 and the exception message is "Missing required properties: role
     * accessLevel". An explicit 0 counts as set.
     */
    @Override
    public AuthResponse build() {
      String missing = "";
      if ((set$0 & (1L << 0)) == 0) {
        missing += " personId";
      }
      if ((set$0 & (1L << 1)) == 0) {
        missing += " role";
      }
      if ((set$0 & (1L << 2)) == 0) {
        missing += " accessLevel";
      }

      
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }

      return new AutoParcelGson_AuthResponse(
        firstName,
        lastName,
        personId,
        role,
        accessLevel,
        authToken,
        children);
    }
  }
}
