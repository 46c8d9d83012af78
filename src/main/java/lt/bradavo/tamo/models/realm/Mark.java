/*
 * Stores one mark value from JSON in Realm, with a flag telling whether it came from a test.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Mark extends RealmObject {
    /**
     * Read through isTest() and written through setTest().
     */
    @SerializedName("isTest")
    private boolean isTest;

    @SerializedName("value")
    private double value;

    public Mark() {

    }

    public double getValue() {
        return value;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
