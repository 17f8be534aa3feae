/* Stand-in for the app's copy of the XRichText editor (package com.lanlaria.teamcenter.xrichtext, not in the
   tree and not served): the listener told how many characters the editor's text holds. */
package com.lanlaria.teamcenter.xrichtext;

public interface ChatChangeListener {
    void onCountChanged(int realCount);
}
