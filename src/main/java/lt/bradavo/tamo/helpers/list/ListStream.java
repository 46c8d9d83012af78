package lt.bradavo.tamo.helpers.list;

public class ListStream<T> {
}
