// Stand-in for QuickTime, which cannot run here (see README): the error constants' interface.
package quicktime;

/** Holds QuickTime's error constants; the stand-in names none. */
public interface Errors
{
}
