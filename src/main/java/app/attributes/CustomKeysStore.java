/*
 * Keeps a size-capped map of string pairs. addAttributes cleans each key and value through
 * sanitize and rejects new keys past maxAttributes, while getAttributes returns a read-only copy.
 * Both lock the instance, so a copy never sees a batch still being applied.
 */
package app.attributes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

public class CustomKeysStore {
  private final Map<String, String> attributes = new HashMap<>();
  private final int maxAttributes;
  private final int maxLength;

  public CustomKeysStore(int maxAttributes, int maxLength) {
    this.maxAttributes = maxAttributes;
    this.maxLength = maxLength;
  }

  /**
   * A null key throws here, which aborts addAttributes part-way; entries already put by that call
   * stay stored.
   */
  private String sanitizeKey(String str) {
    if (str != null) {
      return sanitize(str);
    }
    throw new IllegalArgumentException("Custom attribute key must not be null.");
  }

  public synchronized Map<String, String> getAttributes() {
    return Collections.unmodifiableMap(new HashMap<>(this.attributes));
  }

  /**
   * Trims first, then cuts. With maxLength 3, " ab cd " becomes "ab cd", then "ab ". Null passes
   * through unchanged.
   */
  public String sanitize(String str) {
    if (str != null) {
      str = str.trim();
      if (str.length() > this.maxLength) {
        str = str.substring(0, this.maxLength);
      }
    }
    return str;
  }

  public synchronized void addAttributes(Map<String, String> map) {
    int ignored = 0;
    for (Map.Entry<String, String> entry : map.entrySet()) {
      String key = sanitizeKey(entry.getKey());
      // New keys are dropped once the store is full; existing keys may still be updated.
      if (this.attributes.size() >= this.maxAttributes && !this.attributes.containsKey(key)) {
        ignored++;
        continue;
      }
      String value = entry.getValue();
      this.attributes.put(key, value == null ? "" : sanitize(value));
    }
    if (ignored > 0) {
      AppLogger.getLogger().warn("Ignored " + ignored + " entries when adding custom keys. Maximum allowable: " + this.maxAttributes);
    }
  }
}
