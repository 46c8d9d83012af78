/*
 * Shell activities pass key codes to content fragments implementing this.
 */
package lt.bradavo.tamo.ui.shell;

public interface KeyHandler
  {
  boolean handleKey(int keyCode);
  }
