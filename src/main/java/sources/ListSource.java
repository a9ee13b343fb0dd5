/*
 * Declares a source that yields a list of items for a group offset.
 */
package sources;

import java.util.List;

public interface ListSource {
    List items(Integer groupOffset);
}
