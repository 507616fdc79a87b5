// Stand-in for LitePal's entity base class, which no registry here serves. The app calls none of
// its members, so it is empty.
package org.litepal.crud;

/**
 * Unlike LitePal's real class, which gives its entities members such as save() and delete(), this
 * stub has no members.
 */
public class LitePalSupport {
}
