/*
 * Walks one level of a view hierarchy, handing each direct child of a ViewGroup to the visitor
 * with this walker for the next level, and describes a view as its on-screen rectangle in JSON.
 */
package app.viewtracking;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import utils.JsonRect;

import visitor.TimerRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ChildViewTraverser implements ViewTreeWalker {
  /**
   * Reused by every describeView call, so calls must not overlap across threads.
   */
  public final int[] locationBuffer = new int[2];

  @Override
  public final void traverse(
      View root,
      JSONObject structure,
      TraversalCallback visitor,
      boolean traverseThroughDenseView,
      boolean traverseThroughSparseView) {
    if (!(root instanceof ViewGroup)) {
      return;
    }
    ViewGroup childGroup = (ViewGroup) root;
    // Dense mode sorts the z keys ascending and visits each bucket in child order; for example,
    // children with z 2, 0, 2 are visited as index 1, then 0, then 2.
    if (traverseThroughDenseView) {
      // visit the children grouped by ascending z value
      HashMap<Float, ArrayList<View>> treeLists = new HashMap<>();
      for (int i = 0; i < childGroup.getChildCount(); i++) {
        View child = childGroup.getChildAt(i);
        ArrayList<View> list = treeLists.get(child.getZ());
        if (list == null) {
          list = new ArrayList<>();
          treeLists.put(child.getZ(), list);
        }
        list.add(child);
      }
      ArrayList<Float> zValues = new ArrayList<>(treeLists.keySet());
      Collections.sort(zValues);
      for (Float zOrder : zValues) {
        ArrayList<View> child = treeLists.get(zOrder);
        for (View v : child) {
          ((TimerRegistry) visitor).visit(v, this, structure, traverseThroughSparseView);
        }
      }
    } else {
      for (int i = 0; i < childGroup.getChildCount(); i++) {
        View child = childGroup.getChildAt(i);
        ((TimerRegistry) visitor).visit(child, this, structure, traverseThroughSparseView);
      }
    }
  }

  @Override
  public final JSONObject describeView(View v) {
    if (v == null) {
      // A null view yields an all-zero rectangle instead of throwing.
      return JsonRect.create(0, 0, 0, 0);
    } else {
      int width = v.getWidth(), height = v.getHeight();
      v.getLocationOnScreen(locationBuffer);
      return JsonRect.create(locationBuffer[0], locationBuffer[1], width, height);
    }
  }
}
