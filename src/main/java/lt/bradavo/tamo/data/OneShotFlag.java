/*
 * Flag that starts unset and, once marked, stays set, since nothing clears it.
 */
package lt.bradavo.tamo.data;

public class OneShotFlag {
  private boolean flag = false;

  public static OneShotFlag create() {
    return new OneShotFlag();
  }

  public void mark() {
    flag = true;
  }

  public boolean isMarked() {
    return flag;
  }
}
