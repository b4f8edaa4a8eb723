/*
 * Reacts to content change notifications by recomputing the stream volume as a fraction of its
 * maximum; only when that fraction differs from the cached value does it store it in
 * DeviceVolumeState and push it to every registered VolumeTarget.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import audio.DeviceVolumeState;
import audio.VolumeRegistry;
import audio.VolumeSetter;

import targets.VolumeTarget;

import timing.StateTimer;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {
  public final Context context;
  public final AudioManager audioManager;
  public final StateTimer eventSink;
  public final VolumeListener volumeHolder;
  /**
   * Starts at 0, so the first change that reports a nonzero level is passed on.
   */
  public float volume;

  public VolumeObserver(Handler handler, Context context, StateTimer timer, DeviceVolumeState volumeHolder) {
    super(handler);
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService("audio");
    this.eventSink = timer;
    this.volumeHolder = volumeHolder;
  }

  public final float readVolumeLevel() {
    int streamVolume = this.audioManager.getStreamVolume(3);
    int maxVolume = this.audioManager.getStreamMaxVolume(3);
    this.eventSink.getClass();
    float level;
    // The ratio is clamped to 0..1; for example, 7 of 15 gives about 0.467, and a zero maximum or
    // zero current volume gives 0 without dividing.
    if (maxVolume > 0 && streamVolume > 0) {
      level = (float) streamVolume / (float) maxVolume;
      if (level > 1.0F) {
        level = 1.0F;
      }
    } else {
      level = 0.0F;
    }

    return level;
  }

  public final void notifyVolumeChanged() {
    float volume = this.volume;
    DeviceVolumeState binding = (DeviceVolumeState) this.volumeHolder;
    binding.level = volume;
    VolumeRegistry registry = binding.registry;

    if (registry == null) {
      // The default registry is filled in lazily and kept on the state object for later calls.
      registry = VolumeRegistry.defaultRegistry;
      binding.registry = registry;
    }

    // Iterates a read-only view, so the loop cannot add or remove targets.
    Iterator iterator = Collections.unmodifiableCollection(registry.targets).iterator();
    while (iterator.hasNext()) {
      VolumeTarget target = (VolumeTarget) iterator.next();
      VolumeSetter.set(target.device.getHandle(), "setDeviceVolume", volume);
    }
  }

  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float level = this.readVolumeLevel();
    boolean changed;

    if (level != this.volume) {
      changed = true;
    } else {
      changed = false;
    }
    if (changed) {
      this.volume = level;
      this.notifyVolumeChanged();
    }
  }
}
