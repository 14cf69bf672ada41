// Stand-in for the darkIOS dialog library, which no registry here serves: only what the skin
// screens call, written from their calls.
package com.cyberalpha.darkIOS;

/** Called with the dialog when one of its two labels is tapped. */
public interface iOSDarkClickListener {
    void onClick(iOSDark dialog);
}
