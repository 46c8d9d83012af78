package lt.bradavo.tamo.helpers;

public class ListUtils2 {
}
