/*
 * Base binding for a splash screen with a start button, a logo image and a name label. Its
 * constructor stores all three views as final fields under new names, with tvThermo kept as
 * appNameText.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSplashBinding extends ViewDataBinding {

  @NonNull
  public final Button startButton;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final TextView appNameText;

  public AbstractSplashBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull Button btnStart
      , @NonNull ImageView ivLogo
      , @NonNull TextView tvThermo
      ) {
    super(bindingComponent, root, localFieldCount);
    this.startButton = btnStart;
    this.logoImage = ivLogo;
    this.appNameText = tvThermo;
  }
}
