package lt.bradavo.tamo.helpers.customtabs;

public class CustomTabHelper {
}
