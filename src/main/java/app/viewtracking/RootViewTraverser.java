package app.viewtracking;

import android.view.View;
import android.view.ViewParent;

import enums.EnumOrdinals;

import logging.Logger;

import omid.tracking.SessionRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import output.OutputModes;

import sessions.TrackedSession;

import utils.JsonRect;
import utils.MapUtils;

import visitor.TimerRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Top-level walker. It collects the distinct root views of visible tracked sessions, orders them
 * by z, and visits each with the child walker.
 */
public final class RootViewTraverser implements ViewTreeWalker {
  public final ViewTreeWalker childTraverser;

  @Override
  public final JSONObject describeView(View v) {
    // The root is always a zero rectangle; only the output-device flag is added to it.
    JSONObject root = JsonRect.create(0, 0, 0, 0);
    // UI mode type 1 (normal) maps to category 2, type 4 (television) to category 1, others to 3.
    int modeType = MapUtils.modeManager.getCurrentModeType();
    int deviceCategory = modeType != 1 ? modeType != 4 ? 3 : 1 : 2;
    // Only category 1 uses the current output status; the rest use status 2.
    int outputStatus = deviceCategory == 1 ? OutputModes.currentStatus : 2;
    boolean noOutputDevice = false;
    // Only a status whose switch-table entry is 1 sets noOutputDevice to true.
    switch (JsonRect.OutputSwitch.map[EnumOrdinals.ordinalOf(outputStatus)]) {
      case 1:
        noOutputDevice = true;
        break;
      default:
        break;
    }

    // On a put failure, the error is logged and the object is still returned without the flag.
    try {
      root.put("noOutputDevice", noOutputDevice);
    } catch (JSONException e) {
      Logger.error("Error with setting output device status", e);
    }
    return root;
  }

  @Override
  public final void traverse(
      View root,
      JSONObject structure,
      TraversalCallback visitor,
      boolean traverseThroughDenseView,
      boolean traverseThroughSparseView) {
    ArrayList<View> firstLevelViews = new ArrayList<View>();
    SessionRegistry registry = SessionRegistry.instance;
    // Without a registry instance, nothing is visited.
    if (registry != null) {
      // Roots are deduplicated by identity, not equals. The map is sized for about two entries per
      // session plus slack.
      Collection<TrackedSession> activeSessions = registry.getActiveSessions();
      // collect the distinct root views of all the sessions
      Map<View, View> parents = new IdentityHashMap<>(3 + activeSessions.size() * 2);
      for (TrackedSession session : activeSessions) {
        View viewImpression = (View) session.viewRef.get();
        if (viewImpression != null) {
          boolean visible = viewImpression.isAttachedToWindow() && viewImpression.isShown();
          View currView = viewImpression;
          // verify that the impression view and all parent
          // views are not hidden or transparent
          while (visible && currView != null) {
            // Any fully transparent ancestor hides the impression. The walk stops at the first
            // parent that is not a View.
            if (currView.getAlpha() == 0f) {
              visible = false;
              break;
            }

            ViewParent parent = currView.getParent();
            if (parent instanceof View) {
              currView = (View) parent;
            } else {
              currView = null;
            }
          }
          if (visible) {
            View parentView = viewImpression.getRootView();
            // A root shared by several sessions is inserted and visited only once.
            if (parentView != null && !parents.containsKey(parentView)) {
              parents.put(parentView, parentView);
              // insert the view according to z-index.
              // if the impression view is
              // above all the existing views in the list,
              // then at the end of the list, else somewhere
              // in the middle of the list
              float parentZIndex = parentView.getZ();
              int insertionIndex = firstLevelViews.size();
              // Steps back only past strictly higher z, so equal z keeps arrival order. For
              // example, with list z values [0, 2], a root at z 1 goes to index 1.
              while (insertionIndex > 0
                  && firstLevelViews.get(insertionIndex - 1).getZ() > parentZIndex) {
                insertionIndex--;
              }
              firstLevelViews.add(insertionIndex, parentView);
            }
          }
        }
      }
    }
    // Roots are visited in ascending z.
    for (View rootView : firstLevelViews) {
      ((TimerRegistry) visitor)
          .visit(rootView, this.childTraverser, structure, traverseThroughSparseView);
    }
  }

  public RootViewTraverser(ChildViewTraverser traverser) {
    this.childTraverser = traverser;
  }
}
