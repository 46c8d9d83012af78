package lt.bradavo.tamo.helpers.navigation;

public class Screens {
}
