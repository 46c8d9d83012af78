/*
 * Base binding type exposing a button, two text views, a content layout and a WebView as final
 * fields, each set once in the constructor.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding2 extends ViewDataBinding {
  public final AppCompatButton button;

  public final TextView firstText;

  public final TextView secondText;

  public final LinearLayout contentLayout;

  public final WebView webView;

  // The fragment reads the button as continueButton.
  public final AppCompatButton continueButton;

  protected WebContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, TextView firstText, TextView secondText, LinearLayout contentLayout,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentLayout = contentLayout;
    this.webView = webView;
    // Both fields refer to the same button object, so a change made through either name affects
    // the one view.
    this.continueButton = button;
  }
}
