package lt.bradavo.tamo.base;

/**
 * The activity base under the name the filter and web screens import; it is
 * {@link lt.bradavo.tamo.screens.BaseActivity} with nothing added.
 */
public abstract class BaseActivity extends lt.bradavo.tamo.screens.BaseActivity {
}
