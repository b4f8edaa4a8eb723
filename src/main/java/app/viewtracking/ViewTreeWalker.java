/*
 * Contract for walking a view tree into a JSON structure and for describing one view as JSON.
 */
package app.viewtracking;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeWalker {
  interface TraversalCallback {
  }

  void traverse(
      View root,
      JSONObject jsonObject,
      TraversalCallback TraversalCallback,
      boolean traverseThroughDenseView,
      boolean checkZIndex);

  JSONObject describeView(View v);
}
