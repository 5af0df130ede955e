package quicktime.qd;

/**
 * Constants for QuickDraw.
 *
 */
public interface QDConstants {

	/***** alignments for DrawText *****/

	/** Provides left alignment. */

 	public static final int teJustLeft		=	0;

	/** Provides center alignment. */

   	public static final int teJustCenter		= 	1;

	/** Provides right alignment. */

   	public static final int teJustRight		= 	-1;									
	
	/** Provides forcible left alignment. */

   	public static final int teForceLeft		= 	-2;

	/** Provides default alignment. */

   	public static final int teFlushDefault	=	0;

	/** Provides center alignment. */

   	public static final int teCenter			=	1;

	/** Provides right alignment. */

   	public static final int teFlushRight		= 	-1;

	/** Provides forcible left alignment. */

 	public static final int teFlushLeft		= 	-2;
 		
 	/***** PicOp values *****/

 	public static final int picLParen			= 0;

 	/**
 	 * PicOp values mark the open and close of a picture comment group.
 	 */
 	public static final int picRParen			= 1;

 	/***** pixMap.pixelType values: Pixel types  *****/

 	public static final int clutType			= 0;		/* indexed (1-, 2-, 4-, 8-, 16-bits per pixel) often use CTables */

 	/**
 	 * The pixel type selects how pixMap colors are resolved; only directType needs no color table.
 	 */
 	public static final int fixedType			=	1;		/* indexed (1-, 2-, 4-, 8-, 16-bits per pixel) need Fixed palettes */

 	public static final int directType			=	2;		/* direct (16-, 32-bits per pixel) no Color tables needed */

 	/***** gdType field of the GDevice *****/

 	public static final int gdDevType			= 0;				/* 0 = monochrome  */

   	/***** gdFlags of the GDevice *****/

   	public static final int  burstDevice			= 7;   		/* Driver can do burst transfers  */

   	public static final int ext32Device			= 8;  		/* Driver wants 32-bit addresses  */

   	public static final int ramInit				= 10;  		/* Initialized from 'scrn' resource  */

   	public static final int mainScreen			= 11;			/* Main screen  */

   	public static final int allInit				= 12;  		/* All devices  */

   	public static final int screenDevice			= 13;			/* This device is a screen  */

   	public static final int noDriver				= 14;  		/* No driver for this device  */

   	public static final int screenActive			= 15;  		/* Active in CurDevice  */

   	/**
   	 * These bit numbers share the gdFlags word with the ones above, so each value must stay
   	 * distinct from them.
   	 */
   	public static final int interlacedDevice		= 2;           /* Screen is interlaced */

   	public static final int roundedDevice			= 5;  		/* Corners of screen are rounded */

   	public static final int hasAuxMenuBar			= 6;  		/* aux menu bar present on device */

   	/**
   	 * hiliteBit and pHiliteBit are bit numbers in different fields, so their values may overlap.
   	 */
   	public static final int hiliteBit				= 7;  		/* hilite bit, not used in OS */

   	public static final int pHiliteBit			= 0;  		/* hilite bit in PixMap, not used in OS */

   	/**
   	 * Unlike its neighbours this value is a resource id, not a bit number.
   	 */
   	public static final int defQDColors			= 127;  		/* system windows color table id */

   	public static final int RGBDirect				= 16;  		/* direct RGB support */

   	public static final int baseAddr32			= 4; 		/* indicate baseAddr is 32 bit address, so the pixmap is > 32k */

   	/**
   	 * Cursor and pattern ids count from 1; zero identifies the system pattern list.
   	 */
   	public static final int sysPatListID			= 0;

   	public static final int iBeamCursor			= 1;

   	public static final int crossCursor			= 2;

   	public static final int plusCursor			= 3;

	public static final int	watchCursor			= 4;


   	/*** Grafverb for the graphics port procs ****/
 
 	public static final int	kQDGrafVerbFrame			= 0;

 	/**
 	 * The graf verbs select the drawing action a port proc performs and are used as a plain
 	 * enumeration.
 	 */
 	public static final int	kQDGrafVerbPaint			= 1;

 	public static final int	kQDGrafVerbErase			= 2;

 	public static final int	kQDGrafVerbInvert			= 3;

 	public static final int	kQDGrafVerbFill				= 4;

   	/*** pack types ****/

 	public static final int	chunky						= 0;

 	/**
 	 * Pack types describe how pixel planes are arranged in memory.
 	 */
 	public static final int	chunkyPlanar				= 1;

 	public static final int	planar						= 2;
 	 	
 	public static final int	kNoConstraint				= 0;

 	public static final int	kVerticalConstraint			= 1;

 	public static final int	kHorizontalConstraint		= 2;

 	/**
 	 * Major and minor cursor image versions are compared as separate integers.
 	 */
 	public static final int	kCursorImageMajorVersion	= 1;

 	public static final int	kCursorImageMinorVersion	= 0;


	/***** Used as seed bit numbers for getting cursor pixMaps *****/

	/**
	 * Used as a seed number for getting cursor pixMaps.
	 */
 	public static final int	singleDevicesBit			= 0;

	/**
	 * Used as a seed number for getting cursor pixMaps.
	 */
 	public static final int	dontMatchSeedsBit			= 1;

	/**
	 * Used as a seed number for getting cursor pixMaps.
	 */
 	public static final int	allDevicesBit				= 2;
 	 	

	/***** Used as seed numbers for getting cursor pixMaps. *****/
                                   
	/**
	 * GetCursorPixMap: Only get the pixMap from the gdDevice containing the upperLeft corner of the cursor
	 */
    public static final int	singleDevices				= (1 << singleDevicesBit);

	/**
	 * GetCursorPixMap: Get any pixmap that we find that meets the non-seed number criteria
	 */
 	public static final int	dontMatchSeeds				= (1 << dontMatchSeedsBit);

	/**
	 * GetCursorPixMap: Get a pixmap for all gdDevices
	 */
 	public static final int	allDevices					= (1 << allDevicesBit);

	/***** Bit numbers of the pixmap flags *****/

 	public static final int	pixPurgeBit					= 0;

 	/**
 	 * Each pixmap bit number below has a matching mask further down built by shifting 1 left by
 	 * it, so change them together.
 	 */
 	public static final int	noNewDeviceBit				= 1;

 	public static final int	useTempMemBit				= 2;

 	public static final int	keepLocalBit				= 3;

   	public static final int	pixelsPurgeableBit			= 6;

 	public static final int	pixelsLockedBit				= 7;

 	/**
 	 * The creation bits sit at 16 and above, clear of the allocation bits 0 to 7 above.
 	 */
 	public static final int	mapPixBit					= 16;

 	public static final int	newDepthBit					= 17;

 	public static final int	alignPixBit					= 18;

 	public static final int	newRowBytesBit				= 19;

 	public static final int	reallocPixBit				= 20;

 	public static final int	clipPixBit					= 28;

 	public static final int stretchPixBit				= 29;

 	public static final int	ditherPixBit				= 30;

    /**
     * Bit 31 makes the matching gwFlagErr mask negative as a Java int.
     */
    public static final int	gwFlagErrBit				= 31;


	/***** bits for gdFlags of the GDevice *****/

    public static final int	deviceIsIndirect				= (1 << 0);

    public static final int	deviceNeedsLock				= (1 << 1);

    public static final int	deviceIsStatic				= (1 << 2);

    public static final int	deviceIsExternalBuffer		= (1 << 3);

    public static final int	deviceIsDDSurface			= (1 << 4);

    public static final int	deviceIsDCISurface			= (1 << 5);

    public static final int	deviceIsGDISurface			= (1 << 6);

    public static final int	deviceIsAScreen				= (1 << 7);

    public static final int	deviceIsOverlaySurface		= (1 << 8);

	/*** pixmap flags ***/

    public static final int	pixPurge					= (1 << pixPurgeBit);

    public static final int	noNewDevice					= (1 << noNewDeviceBit);

    public static final int	useTempMem					= (1 << useTempMemBit);

    public static final int	keepLocal					= (1 << keepLocalBit);

    public static final int	pixelsPurgeable				= (1 << pixelsPurgeableBit);

    public static final int	pixelsLocked				= (1 << pixelsLockedBit);

    /**
     * The literal shift 14 sits between the pixmap flag bits and must not collide with them.
     */
    public static final int	kAllocDirectDrawSurface		= (1 << 14);

	/***** buffer allocation schemes *****/

    public static final int kICMTempThenAppMemory		= (1 << 12);

    public static final int kICMAppThenTempMemory		= (1 << 13);

   
 	/***** pixmap creation flags *****/

 	public static final int mapPix					= (1 << mapPixBit);

    public static final int newDepth					= (1 << newDepthBit);

    public static final int alignPix					= (1 << alignPixBit);

    public static final int newRowBytes				= (1 << newRowBytesBit);

    public static final int reallocPix				= (1 << reallocPixBit);

    public static final int clipPix					= (1 << clipPixBit);

    public static final int stretchPix				= (1 << stretchPixBit);

    public static final int ditherPix				= (1 << ditherPixBit);

  	/***** GWorld flags *****/
    
    public static final int gwFlagErr				= (1 << gwFlagErrBit);

   	/***** pixel formats *****/
    
    public static final int k1MonochromePixelFormat	= 1;

    /**
     * The small formats equal their bits per pixel; the gray variants add 0x20, so 0x28 is 8-bit
     * gray.
     */
    public static final int k2IndexedPixelFormat		= 2;

    public static final int k4IndexedPixelFormat		= 4;

    public static final int k8IndexedPixelFormat		= 8;

    public static final int k16BE555PixelFormat		= 0x10;

    public static final int k24RGBPixelFormat			= 0x18;

    public static final int k32ARGBPixelFormat		= 0x20;

    public static final int k1IndexedGrayPixelFormat	= 0x21;


    public static final int k2IndexedGrayPixelFormat	= 0x22;


    public static final int k4IndexedGrayPixelFormat	= 0x24;


    public static final int k8IndexedGrayPixelFormat	= 0x28;


   	/** four character pixel format codes */

    public static final int k16LE555PixelFormat		= ('L' << 24L) | ('5' << 16L) | ('5' << 8L) | ('5');

    public static final int k16BE565PixelFormat		= ('B' << 24L) | ('5' << 16L) | ('6' << 8L) | ('5');

    public static final int k16LE565PixelFormat		= ('L' << 24L) | ('5' << 16L) | ('6' << 8L) | ('5');

    public static final int k24BGRPixelFormat			= ('2' << 24L) | ('4' << 16L) | ('B' << 8L) | ('G');

    public static final int k32BGRAPixelFormat		= ('B' << 24L) | ('G' << 16L) | ('R' << 8L) | ('A');

    public static final int k32ABGRPixelFormat		= ('A' << 24L) | ('B' << 16L) | ('G' << 8L) | ('R');

    public static final int k32RGBAPixelFormat		= ('R' << 24L) | ('G' << 16L) | ('B' << 8L) | ('A');

    public static final int kYUVSPixelFormat			= ('y' << 24L) | ('u' << 16L) | ('v' << 8L) | ('s');

    public static final int kYUVUPixelFormat			= ('y' << 24L) | ('u' << 16L) | ('v' << 8L) | ('u');

    public static final int kYVU9PixelFormat			= ('Y' << 24L) | ('V' << 16L) | ('U' << 8L) | ('9');

    public static final int kYUV411PixelFormat		= ('Y' << 24L) | ('4' << 16L) | ('1' << 8L) | ('1');

    public static final int kYVYU422PixelFormat		= ('Y' << 24L) | ('V' << 16L) | ('U' << 8L) | ('V');

    public static final int kUYVY422PixelFormat		= ('U' << 24L) | ('Y' << 16L) | ('V' << 8L) | ('Y');

	public static final int kYUV211PixelFormat		= ('Y' << 24L) | ('2' << 16L) | ('1' << 8L) | ('1');


	/***** QuickDraw source transfer modes *****/

    public static final int srcCopy				= 0;

    public static final int srcOr					= 1;

    public static final int srcXor					= 2;

    public static final int srcBic					= 3;

    public static final int notSrcCopy				= 4;

    public static final int notSrcOr				= 5;

    public static final int notSrcXor				= 6;

    public static final int notSrcBic				= 7;


   	/***** QuickDraw pattern transfer modes *****/

    public static final int patCopy				= 8;

    public static final int patOr					= 9;

    public static final int patXor					= 10;

    public static final int patBic					= 11;

    public static final int notPatCopy				= 12;

    public static final int notPatOr				= 13;

    public static final int notPatXor				= 14;

    public static final int notPatBic				= 15;


   	/***** arithmetic transfer modes *****/

    public static final int blend					= 32;

    public static final int addPin					= 33;

    public static final int addOver				= 34;

    public static final int subPin					= 35;

    public static final int transparent			= 36;

    public static final int	addMax					= 37;

    /**
     * This is an alias with the same value as addMax, so the two are interchangeable.
     */
    public static final int adMax					= addMax;

    public static final int subOver				= 38;

    public static final int adMin					= 39;

    public static final int grayishTextOr			= 49;

    public static final int hilitetransfermode	= 50;

    /**
     * The same value as hilitetransfermode, for code using the shorter name.
     */
    public static final int hilite				= hilitetransfermode;

   	public static final int ditherCopy			= 64;


   	/***** text style bit numbers *****/

   	public static final int italicBit				= 1;

   	public static final int ulineBit				= 2;

   	public static final int outlineBit			= 3;

   	public static final int shadowBit				= 4;

   	public static final int condenseBit			= 5;

   	public static final int extendBit				= 6;


   	/***** color bit numbers *****/

   	public static final int normalBit				= 0;

   	public static final int inverseBit			= 1;

   	public static final int redBit				= 4;

   	public static final int greenBit				= 3;

   	public static final int blueBit				= 2;

   	public static final int cyanBit				= 8;

   	public static final int magentaBit			= 7;

   	public static final int yellowBit				= 6;

   	public static final int blackBit				= 5;


   	/***** basic QuickDraw color values *****/

   	public static final int blackColor			= 33;

   	public static final int whiteColor			= 30;

   	public static final int redColor				= 205;

   	public static final int greenColor			= 341;

   	public static final int blueColor				= 409;

   	public static final int cyanColor				= 273;

   	public static final int magentaColor			= 137;

   	public static final int yellowColor			= 69;


   	/***** palette usage flags *****/

 	public static final int	pmCourteous				= 0;

 	public static final int	pmTolerant					= 0x2;

 	public static final int	pmAnimated					= 0x4;

 	public static final int	pmExplicit					= 0x8;

 	public static final int	pmWhite					= 0x10;

 	public static final int	pmBlack					= 0x20;

 	public static final int	pmInhibitG2				= 0x100;

 	public static final int	pmInhibitC2				= 0x200;

 	public static final int	pmInhibitG4				= 0x400;

 	public static final int	pmInhibitC4				= 0x800;

 	public static final int	pmInhibitG8				= 0x1000;

 	public static final int	pmInhibitC8				= 0x2000;

 	public static final int	pmNoUpdates				= 0x8000;

 	/**
 	 * The update values overlap in their high bits, so combining them with OR merges their
 	 * meanings.
 	 */
 	public static final int	pmBkUpdates				= 0xA000;

 	public static final int	pmFgUpdates				= 0xC000;

 	public static final int	pmAllUpdates				= 0xE000;

 
}
