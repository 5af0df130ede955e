/*
 * Bridges native QuickTime callbacks to Java listener objects. Each static make overload builds a
 * Dispatcher that holds the Java targets for one callback kind. It then wraps the Dispatcher in a
 * MethodClosure that names one private method and its JVM signature, and ID() hands the resulting
 * closure value to native code. When native code calls back, the method turns raw int arguments
 * (addresses, fixed-point numbers, packed points) into Java objects and invokes the listener's
 * execute. Results go back through the native pointer accessors, so callers must obtain instances
 * through make before calling ID().
 */
package quicktime.jdirect;

import quicktime.QTException;
import quicktime.QTSession;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDPoint;
import quicktime.qd.QDRect;
import quicktime.std.StdQTConstants;
import quicktime.std.clocks.QTCallBack;
import quicktime.std.clocks.TimeRecord;
import quicktime.std.movies.ActionFilter;
import quicktime.std.movies.Atom;
import quicktime.std.movies.AtomContainer;
import quicktime.std.movies.Movie;
import quicktime.std.movies.MovieController;
import quicktime.std.movies.MovieDrawingComplete;
import quicktime.std.movies.MoviePrePreroll;
import quicktime.std.movies.MovieProgress;
import quicktime.std.movies.ResolvedQTEventSpec;
import quicktime.std.qtcomponents.MovieExporter;
import quicktime.std.qtcomponents.MovieImporter;
import quicktime.util.QTUtils;
import quicktime.util.StringHandle;
import quicktime.vr.QTVREnteringNode;
import quicktime.vr.QTVRImagingComplete;
import quicktime.vr.QTVRInstance;
import quicktime.vr.QTVRInterceptRecord;
import quicktime.vr.QTVRInterceptor;
import quicktime.vr.QTVRLeavingNode;
import quicktime.vr.QTVRMouseOverHotSpot;

/**
 * Each instance serves one callback kind; only the fields its private constructor assigns are
 * non-null, and the Runnable side is used only by the QTCallBack path.
 */
public class Dispatcher implements PrimitivesLib, StdQTConstants, Runnable
{
 /**
  * Assigned by every make overload immediately after construction, so it is non-null for any
  * instance that make returns.
  */
 private MethodClosure mc;
 private QTCallBack cb;
 private Movie m_;
 private MovieProgress mp;
 private MovieDrawingComplete mdc;
 private MoviePrePreroll mppr;
 private MovieController moc;
 private ActionFilter af;
 /**
  * Stored inverted from doIdle, so the default false lets idle actions reach the filter.
  */
 private boolean dontDoIdle;
 private QTVRInstance vr;
 private QTVREnteringNode en;
 private QTVRLeavingNode ln;
 private QTVRMouseOverHotSpot hs;
 private QTVRImagingComplete ic;
 private QTVRInterceptor ip;
 /**
  * Cached Class object; filled by classFor on first use in the static initializer.
  */
 static Class dispatcherClass;
	
 static 
 {
  // The native pointer accessors are linked through JDirectLinker only when
  // QTSession.isCurrentOS(2) is true.
  if (QTSession.isCurrentOS(2))
   JDirectLinker.linkNativeMethods((dispatcherClass != null) ? dispatcherClass : 
                                   (dispatcherClass = classFor("quicktime.jdirect.Dispatcher")));	
 }

 /**
 Returns the ID/UPP of the dispatcher.
 */
 public int ID()
 {
  return mc.closure;
 }
 /**
 Returns a dispatcher.
 @param cb a non-null is assumed 
 */
 public static Dispatcher make(QTCallBack cb)
 {
  Dispatcher d = new Dispatcher(cb);
  // The descriptor "(II)V" is JVM notation for two int parameters and a void return, which matches
  // callBackProc; the name and descriptor must change together with the method.
  d.mc = new MethodClosure(d, "callBackProc", "(II)V", 960);
  return d;
 }
 /**
 Returns a dispatcher.
 @param me a non-null is assumed.
 */
 public static Dispatcher make(MovieExporter me)
 {
  Dispatcher d = new Dispatcher(me);
  // Exporter and importer dispatchers both route to mpDefaultProc, and their constructors keep no
  // reference to the argument.
  d.mc = new MethodClosure(d, "mpDefaultProc", "(ISSII)S", 64224);
  return d;
 }
 /**
 Returns a dispatcher.
 @param mi a non-null is assumed. 
 */
 public static Dispatcher make(MovieImporter mi)
 {
  Dispatcher d = new Dispatcher(mi);
  d.mc = new MethodClosure(d, "mpDefaultProc", "(ISSII)S", 64224);
  return d;
 }
 /**
 Returns a dispatcher.
 @param mp a non-null is assumed 
 */
 public static Dispatcher make(MovieProgress mp)
 {
  Dispatcher d = new Dispatcher(mp);
  // With no Movie stored, movieProgress derives one from the native movie reference on each call.
  d.mc = new MethodClosure(d, "movieProgress", "(ISSII)S", 64224);
  return d;
 }
 /**
 Returns a dispatcher.
 @param m a non-null is assumed 
 @param mp a non-null is assumed. 
 */
 public static Dispatcher make(Movie m, MovieProgress mp)
 {
  Dispatcher d = new Dispatcher(m, mp);
  d.mc = new MethodClosure(d, "movieProgress", "(ISSII)S", 64224);
  return d;
 }
 /**
 Returns a dispatcher.
 @param m a non-null is assumed 
 @param mpp a non-null is assumed 
 */
 public static Dispatcher make(Movie m, MoviePrePreroll mpp)
 {
  Dispatcher d = new Dispatcher(m,mpp);
  d.mc = new MethodClosure(d, "moviePrePrerollCompleteProc", "(ISI)V", 3776);
  return d;
 }
 /**
 Returns a dispatcher.
 @param m a non-null is assumed 
 @param mdc a non-null is assumed 
 */
 public static Dispatcher make(Movie m, MovieDrawingComplete mdc)
 {
  Dispatcher d = new Dispatcher(m, mdc);
  d.mc = new MethodClosure(d, "movieDrawingCompleteProc", "(II)S", 992);
  return d;
 }
 /**
 Returns a dispatcher.
 @param mc a non-null is assumed 
 @param af a non-null is assumed 
 @param doIdle if false we wont do idle events  
 */
 public static Dispatcher make(MovieController mc, ActionFilter af, boolean doIdle)
 {
  Dispatcher d = new Dispatcher(mc, af, doIdle);
  // "(ISII)B" matches mcFilterProc's int, short, int, int parameters and its byte result.
  d.mc = new MethodClosure(d, "mcFilterProc", "(ISII)B", 16080);
  return d;
 }
 /**
 Returns a dispatcher.
 @param vr instance a non-null is assumed 
 @param qtvren a non-null is assumed 
 */
 public static Dispatcher make(QTVRInstance vr, QTVREnteringNode qtvren)
 {
  Dispatcher d = new Dispatcher(vr, qtvren);
  d.mc = new MethodClosure(d, "enteringProc","(III)S", 4064);
  return d;
 }
 /**
 Returns a dispatcher.
 @param vr instance a non-null is assumed 
 @param qtvrleaving a non-null is assumed 
 */
 public static Dispatcher make(QTVRInstance vr, QTVRLeavingNode qtvrleaving)
 {
  Dispatcher d = new Dispatcher(vr, qtvrleaving);
  d.mc = new MethodClosure(d, "leavingProc","(IIIII)S", 65504);
  return d;
 }
 /**
 Returns a dispatcher.
 @param vr instance a non-null is assumed 
 @param qtvrhotspot a non-null is assumed 
 */
 public static Dispatcher make(QTVRInstance vr, QTVRMouseOverHotSpot qtvrhotspot)
 {
  Dispatcher d = new Dispatcher(vr, qtvrhotspot);
  d.mc = new MethodClosure(d, "hotSpotProc","(IIII)S", 16352);
  return d;
 }
 /**
 Returns a dispatcher.
 @param vr instance a non-null is assumed 
 @param qtvrinterceptor a non-null is assumed 
 */
 public static Dispatcher make(QTVRInstance vr, QTVRInterceptor qtvrinterceptor)
 {
  Dispatcher d = new Dispatcher(vr, qtvrinterceptor);
  d.mc = new MethodClosure(d, "interceptProc", "(IIII)V",16320);
  return d;
 }
 /**
 Returns a dispatcher.
 @param vr instance a non-null is assumed 
 @param qtvrimagingcomplete a non-null is assumed
 */
 public static Dispatcher make(QTVRInstance vr, QTVRImagingComplete qtvrimagingcomplete)
 {
  Dispatcher d = new Dispatcher(vr, qtvrimagingcomplete);
  d.mc = new MethodClosure(d, "imagingComplete", "(II)S", 992);
  return d;
 }	

 /*
 QTCallBack
 */
 private Dispatcher(QTCallBack cb)
 {
  this.cb = cb;
 }
 /**
  * On QTSession.isCurrentOS(1) the callback runs synchronously on the calling thread; otherwise
  * each invocation starts a new thread that runs run().
  */
 private final void callBackProc(int a, int b)
 {
  if (QTSession.isCurrentOS(1))
   cb.execute();
  else	
   new Thread(this, "CallBack Thread").start();
 }
 public void run()
 {
  // The callback executes only if the session is still initialized once the termination lock is
  // held, so a late thread after shutdown does nothing.
  synchronized (QTSession.terminationLock())
  {
   if (QTSession.isInitialized())
    cb.execute();
  }
 }

 /*
 MovieProgress
 */
 private Dispatcher(MovieProgress mp)
 {
  this.mp = mp;
 }
 private Dispatcher(Movie m, MovieProgress mp)
 {
  this.m_ = m;
  this.mp = mp;
 }
 private final short movieProgress(int movieRef, short msg, short percDone, int offset, int refCon)
 {
  // Prefers the stored movie, then wraps a non-zero movieRef through JMovie._mm, else passes null;
  // offset is 16.16 fixed, so 0x00010000 becomes 1.0 through Fix2X.
  Movie m = (m_ != null) ? m_ : (movieRef != 0) ? JMovie._mm(movieRef, this) : null;
  return (short) mp.execute(m, msg, percDone, QTUtils.Fix2X(offset));
 }

 /*
 MovieExporter
 */
 private Dispatcher(MovieExporter me)
 {

 } 

 /*
 MovieImporter
 */
 private Dispatcher(MovieImporter mi)
 {
 }

 /*
 für MovieExporter & MovieImporter
 */
 private final short mpDefaultProc(int referenceRef, short msg, short percent, int oneFixed, int refcon)
 {
  // Always reports 0 to the native caller, whatever the message.
  return (short) 0;
 }

 /*
 MovieDrawingComplete
 */
 private Dispatcher(Movie m, MovieDrawingComplete mdc)
 {
  this.mdc = mdc;
  m_ = m;
 }
 private final short movieDrawingCompleteProc(int movieRef, int refcon)
 {
  // The movieRef argument is not consulted; the stored movie is passed, and the listener's int
  // result is narrowed to short.
  return (short) mdc.execute(m_);
 }

 /*
 MoviePrePreroll Complete Proc
 */
 private Dispatcher(Movie m, MoviePrePreroll mppr)
 {
  this.mppr = mppr;
  m_ = m;
 }
 private final void moviePrePrerollCompleteProc(int m, short msg, int err)
 {
  // Forwards the stored movie and the message to the listener.
  mppr.execute(m_, msg);
 }			
		
 /*
 MovieController ActionFilter
 */
 private Dispatcher(MovieController mc, ActionFilter af, boolean doIdle)
 {
  this.moc = mc;
  this.af = af;
  dontDoIdle = !doIdle;
 }

 /**
  * Returns 1 when the filter reports it handled the action and 0 otherwise; any action not listed
  * below leaves b false and so returns 0.
  */
 private final byte mcFilterProc(int mc, short action, int params, int refcon)
 {
  if ((action == 1) && dontDoIdle)// idle
   return (byte) 0;
  // Each group below reads params differently: as a value, a packed value, or an address of data
  // the filter may change.
  boolean b = false;
  // the type of params depends on the controller action
  switch (action)
  {
   case 1:
   case 2:
   case 3:
   case 4:
   case 58:
   case 61:
    b = af.execute(moc, action);
    break;
   case 8:
   case 55:
    // params carries a 16.16 fixed value that Fix2X converts to float.
    b = af.execute(moc, action, QTUtils.Fix2X(params));
    break;
   case 12:
   case 29:
   case 30:
   case 53:
   case 54:
    // params is the address of a time record, wrapped with this dispatcher as the resource
    // argument.
    b = af.execute(moc, action, new AFTimeRecord(params, this));
    break;
   case 14:
    // The cast keeps the low 16 bits, read as 8.8 fixed; 0x0180 becomes 1.5.
    b = af.execute(moc, action, QTUtils.ShortFix2X((short) params));
    break;
   case 15:
    // params addresses an 8.8 short; the one-element array lets the filter change it, and the
    // value is written back only when the filter returns true.
    float f[] = new float[]{QTUtils.ShortFix2X(getShortFromPointer(params, 0))};
    b = af.execute(moc, action, f);
    if (b)
     setShortInPointer(params, 0, QTUtils.X2ShortFix(f[0]));
    break;
   case 18:
   case 38:
    // The raw int is passed through unchanged.
    b = af.execute(moc, action, params);
    break;
   case 21:
   case 23:
   case 32:
   case 34:
   case 36:
   case 40:
   case 52:
   case 57:
    // Any non-zero params counts as true.
    b = af.execute(moc, action, params != 0);
    break;
   case 22:
   case 24:
   case 33:
   case 35:
   case 37:
   case 41:
   case 43:
   case 44:
   case 51:
   case 56:
    // params addresses a byte flag; same in/out pattern, writing back 1 or 0 only when the filter
    // returns true.
    boolean boff[] = new boolean[]{getByteFromPointer(params, 0) != 0};
    b = af.execute(moc, action, boff);
    if (b)
     setByteInPointer(params, 0, (byte) ((boff[0]) ? 1 : 0));
    break;
   case 25:
    QDRect qdr = new QDRect();
    // Fills the byte array that qdr.getRect() returns, for its full length, from the native
    // address; this overload of execute takes no action argument.
    copyPointerToArray(params, 0, qdr.getRect(), 0, qdr.getRect().length);
    b = af.execute(moc, qdr);  
    break;
   case 39:
    // params addresses an int the filter may replace; written back only on true.
    int g[] = new int[]{getIntFromPointer(params, 0)};
    b = af.execute(moc, action, g);
    if (b)
     setIntInPointer(params, 0, g[0]);
    break;
   case 42:
    // params addresses a 16.16 fixed value, converted to float and back through X2Fix when the
    // filter returns true.
    float fo[] = new float[]{QTUtils.Fix2X(getIntFromPointer(params, 0))};
    b = af.execute(moc, action, fo);
    if (b)
     setIntInPointer(params, 0, QTUtils.X2Fix(fo[0]));
    break;
   case 59:
   case 68:
   case 76:
    // Action 68 builds the handle with hasPStr true, every other action here with false.
    b = af.execute(moc, action, new AFStringHandle(params,this, action == 68));
    break;
   case 63:
   case 64:
    b = af.execute(moc, action, new AFResolvedQTEventSpec(params,this));
    break;
   case 67:
    // Unpacks two 16-bit halves: the low half becomes the first QDPoint argument, the high half
    // the second; 0x00200010 gives 16 and 32.
    b = af.execute(moc, action, new QDPoint(params & 0xffff, params >>> 16));
    break;	
   case 72:
    int theAtom = getIntFromPointer(params, 4);
    // params addresses two ints: the container reference at offset 0 and the atom at offset 4; a
    // zero atom is passed as null.
    b = af.execute(moc, action, new AFAtomContainer(getIntFromPointer(params, 0),this), (theAtom == 0) ? null : new Atom(theAtom));
    break;
  }
  return (byte) ((b) ? 1 : 0);
 }

 /**
  * Subclasses MovieController so that _mm can reach the inherited mm helper from this package; the
  * private constructor is not called in this file.
  */
 static class JMovie extends MovieController
 {
  private JMovie()throws QTException
  {
   super(null);
  }	
  static Movie _mm(int movieRef, Object rsrc)
  {
   return (Movie) mm(movieRef, rsrc);
  }	
 }
 /*
 QTVREnteringNode
 */
 private Dispatcher(QTVRInstance vr, QTVREnteringNode en)
 {
  this.en = en;
  this.vr = vr;
 }
 private final short enteringProc(int vrinstanceRef, int nodeID, int refcon)
 {
  // The stored instance is passed rather than one derived from vrinstanceRef.
  return (short) en.execute(vr, nodeID);
 }

 /*
 QTVRLeavingNode
 */
 private Dispatcher(QTVRInstance vr, QTVRLeavingNode ln)
 {
  this.ln = ln;
  this.vr = vr;
 }
 private final short leavingProc(int vrinstanceRef, int nodeID, int hot, int trackObject, int refcon)
 {
  // One-element array through which the listener reports the flag; the byte at trackObject is
  // always written, 1 or 0.
  boolean v[] = new boolean[1];
  short ret = (short) ln.execute(vr, nodeID, hot, v);
  if (v[0])
   setByteInPointer(trackObject, 0, (byte) 1);
  else	
   setByteInPointer(trackObject, 0, (byte) 0);
  return ret;
 }	
 /*
 QTVRMouseOverHotSpot
 */
 private Dispatcher(QTVRInstance vr, QTVRMouseOverHotSpot hs)
 {
  this.hs = hs;
  this.vr = vr;
 }
 private final short hotSpotProc(int vrinstanceRef, int ID, int eventType, int refcon)
 {
  return (short) hs.execute(vr, ID, eventType);
 }

 /*
 QTVRImagingCompleteProc
 */
 private Dispatcher(QTVRInstance vr, QTVRImagingComplete ic)
 {
  this.ic = ic;
  this.vr = vr;	
 }	
 private final short imagingComplete(int vrinstanceRef, int refcon)
 {
  // Passes the current graphics port from QDGraphics.getPort() alongside the stored instance.
  return (short) ic.execute(vr, QDGraphics.getPort());
 }

 /*
 QTVRInterceptProc
 */
 private Dispatcher(QTVRInstance vr, QTVRInterceptor ip)
 {
  this.ip = ip;	
  this.vr = vr;	
 }
 private final void interceptProc(int vrinstanceRef, int interceptRecord, int refcon, int intercept)
 {
  boolean b = false;
  // The selector is the int at offset 4 of the intercept record; only the six listed values reach
  // the interceptor, and any other leaves b false.
  switch (getIntFromPointer(interceptRecord, 4))
  {
   case 8192:
   case 8193:
   case 8194:
   case 8195:
   case 8202:
   case 8203:
    b = ip.execute(vr, new DVRInterceptRecord(interceptRecord, this));
  }
  // The intercept byte is always written, 1 when the interceptor returned true, else 0.
  if (b)
   setByteInPointer(intercept, 0, (byte) 1);
  else
   setByteInPointer(intercept, 0, (byte) 0);
 }

 /*
 Natives für die Manipulation von Werten, die als Pointer in UPPs auftauchen
 */
 private static native void setByteInPointer(int pointer, int offset, byte aByte);
 /**
  * Each accessor takes a 32-bit native address plus a byte offset into it.
  */
 private static native void setShortInPointer(int pointer, int offset, short aShort);
 private static native void setIntInPointer(int pointer, int offset, int aInt);
 private static native int getIntFromPointer(int pointer, int offset);
 private static native short getShortFromPointer(int pointer, int offset);
 private static native byte getByteFromPointer(int pointer, int offset);
 private static native void copyPointerToArray(int pointer, int offset, byte[] d, int dOffset, int byteCount);

 /*
 AFStringHandle
 */
 static class AFStringHandle extends StringHandle
 {
  /**
   * hasPStr selects 2, otherwise 1, as the third StringHandle constructor argument.
   */
  private AFStringHandle(int handleRef, Object rsrc, boolean hasPStr)
  {
   super(handleRef, rsrc, hasPStr ? 2 : 1);
  }
 }

 /*
 AFResolvedQTEventSpec
 */
 static class AFResolvedQTEventSpec extends ResolvedQTEventSpec
 {
  AFResolvedQTEventSpec(int eventPointer, Object rsrc)
  {
   super(eventPointer, rsrc);
  }
 }

 /*
 AFAtomContainer
 */
 static class AFAtomContainer extends AtomContainer
 {
  AFAtomContainer(int containerRef, Object rsrc)
  {
   // Passes false as the third AtomContainer constructor argument alongside the native reference.
   super(containerRef, rsrc, false);
  }
 }

 /*
 AFTimeRecord 
 */
 static class AFTimeRecord extends TimeRecord
 {
  AFTimeRecord(int recordRef, Object rsrc)
  {
   super(recordRef, rsrc);
  }
 }

 /*
 DVRInterceptRecord
 */
 static class DVRInterceptRecord extends QTVRInterceptRecord
 {
  DVRInterceptRecord(int interceptRecordRef, Object rsrc)
  {
   super(interceptRecordRef, rsrc);
  }
 }

 /*
 Eigene Klassenlogik
 */
 static Class classFor(String clazz)
  {
   // Converts the checked ClassNotFoundException into NoClassDefFoundError so classFor can be
   // called inside the static initializer expression.
   try
    {
     return Class.forName(clazz);	
    }
    catch (ClassNotFoundException cnf)
    {
     throw new NoClassDefFoundError(cnf.getMessage());
    }
  }  	
}
