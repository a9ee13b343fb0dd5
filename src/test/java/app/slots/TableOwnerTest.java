/*
 * Checks that TableOwner acts as a context element: get with its KEY returns the owner itself, and
 * plus with another owner replaces it under the same key.
 */
package app.slots;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import slottable.Table;

@RunWith(RobolectricTestRunner.class)
public class TableOwnerTest {
    @Test
    public void isContextElementOverRows() {
        TableOwner owner = new TableOwner(new Table(null, List.of("r")));
        TableOwner other = new TableOwner(new Table(null, List.of()));
        assertSame(owner, owner.get(TableOwner.KEY));
        assertSame(other, owner.plus(other).get(TableOwner.KEY));
        // fold visits the owner once and appends the rendering of its items, giving x[r].
        assertEquals("x[r]", owner.fold("x", (acc, e) -> acc + "" + ((TableOwner) e).items(0)));
    }
}
