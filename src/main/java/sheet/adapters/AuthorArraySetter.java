/*
 * Routes each accept call's Integer index and value to one operation on the wrapped CTAuthorsImpl
 * author list, picked once by kind: replace with a String, insert a String, or replace with a
 * typed STXstring value.
 */
package sheet.adapters;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STXstring;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class AuthorArraySetter implements BiConsumer
{

    public final CTAuthorsImpl target;

    // 0 sets, 1 inserts, anything else sets the typed value
    public final int kind;

    public AuthorArraySetter(final CTAuthorsImpl target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object arg0, final Object arg1)
    {
        // A null arg0 throws NullPointerException on unboxing in every branch; only branch 1 grows
        // the list, shifting the author at that index and later ones down one place.
        switch (kind)
        {
        case 0:
        {
            target.setAuthorArray((Integer) arg0, (String) arg1);
            return;
        }
        case 1:
        {
            target.insertAuthor((Integer) arg0, (String) arg1);
            return;
        }
        default:
        {
            target.xsetAuthorArray((Integer) arg0, (STXstring) arg1);
            return;
        }
        }
    }

}
