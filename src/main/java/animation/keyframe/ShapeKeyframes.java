/*
 * Holds a keyframe list and serves it as a KeyframeSource of PointF values, picking one of two
 * animatable value types, and can also apply trim segments to a Path. The constructor stores the
 * list by reference. Elements are cast between KeyframeValue and Keyframe, so each must work as
 * both.
 */
package animation.keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import animatable.KeyframeSource;

import utils.PathMeasureUtils;

import value.Keyframe;

import keyframe.AnimatableValue;
import keyframe.FloatValue;
import keyframe.KeyframeAnimation;
import keyframe.StaticAnimatableValue;

public class ShapeKeyframes implements KeyframeSource
{
  public final List<KeyframeValue> keyframes;
  
  public ShapeKeyframes()
  {
    keyframes = new ArrayList<>();
  }
  
  public ShapeKeyframes(List keyframes)
  {
    this.keyframes = keyframes;
  }
  
  @Override
  public boolean isStatic()
  {
    // Static only when exactly one keyframe exists and it reports itself static; an empty list
    // gives false instead of failing.
    return keyframes.size() == 1 && ((Keyframe)((List)keyframes).get(0)).isStatic();
  }
  
  public void addToPath(Path p) {
    // Walks from the last entry to the first, skipping null or hidden ones; start 25, end 75,
    // offset 90 are passed as 0.25, 0.75 and 0.25.
    for (int i = keyframes.size() - 1; i >= 0; i--) {
      KeyframeValue keyframe = keyframes.get(i);
      if (keyframe != null && !keyframe.hidden) {
        PathMeasureUtils.applyTrimPath(p, ((FloatValue)keyframe.start).getFloatValue() / 100.0f, ((FloatValue)keyframe.end).getFloatValue() / 100.0f, ((FloatValue)keyframe.offset).getFloatValue() / 360.0f);
      }
    }
  }
  
  @Override
  public AnimatableValue<PointF, PointF> createAnimatableValue()
  {
    // Reads the first element, so an empty list throws IndexOutOfBoundsException here.
    if (((Keyframe)((List)keyframes).get(0)).isStatic()) {
      return (AnimatableValue<PointF, PointF>) (AnimatableValue) new KeyframeAnimation(keyframes, 1);
    }
    return new StaticAnimatableValue((List) keyframes);
  }
  
  @Override
  public List<Keyframe<PointF>> getKeyframes()
  {
    return (List)keyframes;
  }
}
