/*
 * Builds a QuickTime reference movie from a list of image files. buildReferenceMovie first calls
 * addRawImageTrack to copy each file's encoded data into a video track. It then uses that track's
 * size, its media time scale and the movie duration to add a data track and a frame track, links
 * the three tracks with track references, and stores an integer in the movie's user data. The atom
 * containers used as sample data and descriptions come from createMetadata, createDataContainer
 * and AtomBuilder. addImageTrack and appendImageTrack are other ways to build an image track
 * through an ImageDataSequence.
 */
package movie;

import java.awt.Dimension;

import quicktime.QTException;
import quicktime.app.image.GraphicsImporterDrawer;
import quicktime.app.image.ImageDataSequence;
import quicktime.io.QTFile;
import quicktime.qd.QDRect;
import quicktime.std.image.GraphicsImporter;
import quicktime.std.image.ImageDescription;
import quicktime.std.movies.Atom;
import quicktime.std.movies.AtomContainer;
import quicktime.std.movies.Movie;
import quicktime.std.movies.Track;
import quicktime.std.movies.media.Media;
import quicktime.std.movies.media.SampleDescription;
import quicktime.std.movies.media.UserData;
import quicktime.std.movies.media.VideoMedia;
import quicktime.util.EndianOrder;
import quicktime.util.QTHandle;
import quicktime.util.QTHandleRef;
import quicktime.util.QTPointer;
import quicktime.util.QTPointerRef;
import quicktime.util.QTUtils;
import quicktime.util.RawEncodedImage;

public class MovieBuilder implements QtConstants
{
  /**
   * Builds the atoms carried inside the data track's sample description. A media header atom sits
   * at the root, one parent atom holds two edit list atoms, and a second parent holds a child that
   * wraps a SegmentAtom for id. A null parent in insertChild means root level, and each returned
   * Atom is the parent for the next level.
   */
  public static AtomContainer createMetadata(int id)
    throws QTException
  {
    AtomContainer a = null;
    try {
      a = new AtomContainer();

      AtomBuilder.insertAtom(a, null, new MediaHeaderAtom(0, 1));

      Atom edts = a.insertChild(null, 1768777584, 1, 1);
      AtomBuilder.insertAtom(a, edts, new EditListAtom(256, true, 2));
      AtomBuilder.insertAtom(a, edts, new EditListAtom(768, false, 1));
      Atom rmra = a.insertChild(null, 1987210864, 1, 1);
      // The child is created under rmra first and the SegmentAtom goes inside it, so this branch
      // is three levels deep.
      AtomBuilder.insertAtom(a, a.insertChild(rmra, 1987210857, 1, 0), new SegmentAtom(id));

      new TimeScaleAtom(id, 0);
     }
    catch(QTException e) {
      throw e;
    }
    return a;
  }


  /**
   * Builds the single sample stored in the data track: one TimeScaleAtom for id at the container
   * root.
   */
  public static AtomContainer createDataContainer(int id)
    throws QTException
  {
    AtomContainer a = null;
    try {
      a = new AtomContainer();

      AtomBuilder.insertAtom(a, null, new TimeScaleAtom(id, 0));
    }
    catch(QTException e) {
      throw e;
    }
    return a;
  }


  /**
   * Adds a track of the given size with one sample lasting duration units of time scale tsc. The
   * sample description is extended to carry the atoms from createMetadata for id.
   */
  public static Track addDataTrack(Movie movie,
		   AtomContainer kids,
		   int dwidth,
		   int dheight,
		   int tsc, int duration, int id)
    throws QTException
  {
    Track dtrack = null;
    try {
      dtrack = movie.addTrack(dwidth, dheight, 1.0f * 256);

      SampleDescription descr = new SampleDescription(1903457906);
      DebugLog.saveBytes(descr.getBytes(), decodeString(""));

      QTHandleRef h = createMetadata(id);
	  // The description is resized to 16 bytes plus the metadata size, and the metadata is copied
	  // in from byte 16, so its first 16 bytes stay as created; a 40-byte container gives a
	  // 56-byte description.
	  int sz = h.getSize();
	  descr.setSize(16 + sz);
      descr.copyFromArray(16, h.getBytes(), 0, sz);

      DebugLog.saveBytes(h.getBytes(), decodeString(""));
      DebugLog.saveBytes(descr.getBytes(), decodeString(""));

      QTHandleRef d = createDataContainer(id);
      // The media uses the description's type code and the caller's time scale, so duration is
      // counted in tsc units.
      Media media = Media.newFromType(1903457906, dtrack, tsc, null);
      media.beginEdits();
      // One sample spans the whole duration; its data is all of container d from offset 0.
      media.addSample(d, 0, d.getSize(), duration, descr, 1, 0);	  
      media.endEdits();
      // Places the media at track time 0 for duration units at normal rate.
      dtrack.insertMedia(0, 0, duration, 1.0f);
    }
    catch(QTException e) {
      throw e;
    }
    return dtrack;
  }

  
  /**
   * Adds a track with one sample whose data is a MatrixAtom built from duration, two zero values
   * and the frame count; the media and its description share one type code.
   */
  public static Track addFrameTrack(Movie movie,
		   AtomContainer kids,
		   int dwidth,
		   int dheight,
		   int tsc, int duration, int id, int frames)
    throws QTException
  {
	float ttx = 0.0f;
	float tty = 0.0f;

    Track dtrack = null;
    Media vmedia = null;
    try {
      dtrack = movie.addTrack(dwidth, dheight, 1.0f * 256);

      vmedia = Media.newFromType(1868720741, dtrack, tsc, null);
      SampleDescription descr = new SampleDescription(1868720741);
      AtomContainer a = new AtomContainer();
      AtomBuilder.insertAtom(a, null, new MatrixAtom(duration,ttx,tty,frames));

      // Edits are opened before addSample and closed after it, the same order used in each
      // add...Track method here.
      vmedia.beginEdits();
      vmedia.addSample(a, 0, a.getSize(), duration, descr, 1, 0);
	  vmedia.endEdits();
      dtrack.insertMedia(0, 0, duration, 1.0f);
    }
    catch(QTException e) {
      throw e;
    }
    return dtrack;
  }

  
  /**
   * Builds a video track by loading the images into an ImageDataSequence and adding each one as a
   * 60-unit sample. When AtomBuilder.debugFlag is set, both loops stop at their first pass.
   */
  public static Track addImageTrack(Movie movie,
		   int dwidth,
		   int dheight,
		   int tsc, int duration, QTFile[] files)
    throws QTException
  {
    final boolean isDebugMode = AtomBuilder.debugFlag;
    new QDRect(dwidth, dheight);

	Track frameTrack = null;
    VideoMedia media = null;
    try {
      frameTrack = movie.addTrack(dwidth, dheight, 1.0f * 256);

      media = new VideoMedia(frameTrack, tsc);
      ImageDataSequence ids = new ImageDataSequence();
      GraphicsImporterDrawer gid;
      int count;
      // count holds the number of images appended and becomes the description's frame count after
      // the loop.
      for(int i = (count = 0); i < files.length; i++) {
    	gid = new GraphicsImporterDrawer(files[i]);
    	if(isDebugMode) {
    	  break;
    	}
        // With the flag false, this means the first file sets the description and later files set
        // it only while the sequence is empty, so the first image's description is kept.
        if(isDebugMode || (i != 0 || isDebugMode)) {
          if(!isDebugMode)
          	if(ids.isEmpty())
          		ids.setDescription(gid.getDescription());
        }
        else {
          ids.setDescription(gid.getDescription());
        }
        ids.append(gid.getImage());
        // Each importer is disposed right after its image is taken, so only one is open at a time.
        gid.getImporter().disposeQTObject();
        count++;
      }
      ids.getDescription().setFrameCount(count);
      media.beginEdits();
      ImageDescription idesc = ids.getDescription();
      int j;
      for(j = 0; j < ids.size(); j++) {
	    QTHandleRef h = QTHandle.fromEncodedImage(ids.getNth(j));
	    // Every sample uses the shared description and its data size, with a fixed duration of 60
	    // units.
	    media.addSample(h, 0, idesc.getDataSize(), 60, idesc, 1, 0);
		if(isDebugMode) {
		  break;
		}
      }
      
      media.endEdits();
      // The inserted length is the media duration, the sum of the sample durations: 5 images give
      // 300 units.
      frameTrack.insertMedia(0, 0, media.getDuration(), 1);


    }
    catch(QTException e) {
      throw e;
    }

    return frameTrack;
  }


  /**
   * Loads the images as addImageTrack does, but lets ImageDataSequence.addToMovie create the
   * track, then returns the movie's last track.
   */
  public static Track appendImageTrack(Movie movie, QTFile[] files)
    throws QTException
  {
    Track imageTrack = null;
	final boolean isDebugMode = AtomBuilder.debugFlag;

    try {
      ImageDataSequence ids = new ImageDataSequence();
      GraphicsImporterDrawer gid;
      for(int i = 0; i < files.length; i++) {
    	gid = new GraphicsImporterDrawer(files[i]);
        if(isDebugMode) 
          break;
        if(!isDebugMode) {
      	  if(i == 0)
      	    ids.setDescription(gid.getDescription());
      	  else {
      	    if(isDebugMode || ids.isEmpty()) {
      	      ids.setDescription(gid.getDescription());
      	    }
      	  }
        }
        ids.append(gid.getImage());
        gid.getImporter().disposeQTObject();
        gid = null;
        DebugLog.logMemory(decodeString("") + i + decodeString(""));
      }
      // The frame count is set to 1 here, whereas addImageTrack stores the number of images.
      ids.getDescription().setFrameCount(1);
      ids.addToMovie(movie, 10.0f);
	  // Track indices start at 1, so getTrackCount() is the index of the newest track.
	  imageTrack = movie.getTrack(movie.getTrackCount());
    }
    catch(QTException e) {
      throw e;
    }
    return imageTrack;
  }
  
  /**
   * Builds the image track used by buildReferenceMovie. The first file sets the track size, then
   * each file's encoded data is read as stored and added as a 60-unit sample at a 600 time scale,
   * a tenth of a second per frame.
   */
  public static Track addRawImageTrack(Movie movie, QTFile[] files)
    throws QTException
  {
	final boolean isDebugMode = AtomBuilder.debugFlag;

    Track frameTrack = null;
    VideoMedia media = null;
    try {
	  // files must have at least one entry, because an empty array fails here with an index
	  // exception; this importer is used only for width and height.
	  GraphicsImporter gi0 = new GraphicsImporter(files[0]);
      int dwidth, dheight;
	  dwidth = gi0.getImageDescription().getWidth();
	  dheight = gi0.getImageDescription().getHeight();
      gi0.disposeQTObject();
      frameTrack = movie.addTrack(dwidth, dheight, 1.0f * 256);

      int tscale = 600;
      media = new VideoMedia(frameTrack, tscale);
      GraphicsImporter gi = null;
      media.beginEdits();
      for(int i = 0; i < files.length; i++) {
    	QTUtils.reclaimMemory();
    	
    	gi = new GraphicsImporter(files[i]);
        int offset;
        // The offset and size locate the image data in the file, and rei is allocated to exactly
        // sz bytes before readData fills it.
        offset = gi.getDataOffset();
        int sz = gi.getDataSize();
    	RawEncodedImage rei = new RawEncodedImage(sz, true);
    	gi.readData(rei, offset, sz);
        ImageDescription idesc = gi.getImageDescription();
        // The description is fetched before the importer is disposed, and each sample keeps its
        // own file's description.
        gi.disposeQTObject();
    	QTHandleRef h = QTHandle.fromEncodedImage(rei);
 
	    media.addSample(h, 0, idesc.getDataSize(), 60, idesc, 1, 0);
	    // free native memory every fifth frame
	    if(i % 5 == 0) {
	      // i % 5 == 0 holds for i = 0, 5, 10 and so on, so the first frame also triggers it, in
	      // addition to the call at the top of each pass.
	      QTUtils.reclaimMemory();
	    }
      }
      media.endEdits();
      // The track length is the sum of the sample durations: 12 files give 720 units, which is 1.2
      // s at 600.
      frameTrack.insertMedia(0, 0, media.getDuration(), 1);
    }
    catch(QTException e) {
      throw e;
    }

    return frameTrack;
  }


  /**
   * Stores magnitude as a four-byte item in the movie's user data at index 0. It returns null when
   * the flag is false and movie is null, or when getUserData gives null.
   */
  static UserData writeUserDataInt(Movie movie, int magnitude)
  {
    final boolean isDebugMode = AtomBuilder.debugFlag;

    UserData udata = null;

    try {
	    QTPointerRef buffer;
	    int mag;
    	Movie m = movie;
    	if(!isDebugMode) {
          if(m == null)
            return null;
          m = movie;
    	}
        udata = m.getUserData();
        if(udata == null)
          return null;
		buffer = new QTPointer(4, true);
	    // QuickTime stores data big-endian, so the value is converted from native order; on a
	    // big-endian host it is unchanged.
	    mag = EndianOrder.flipNativeToBigEndian32(magnitude);
	    buffer.copyFromArray(0, (new int[] {
    	    mag
	    }), 0, 1);
	    udata.setDataItem(buffer, 1668577648, 0);
    }
    catch(QTException e) {
      // Errors are printed rather than thrown, and buildReferenceMovie ignores the return value.
      e.printStackTrace();
    }
    return udata;
  }
  
  /**
   * The image track must come first, because its dimensions, media time scale and the movie
   * duration size the data track. The frame track gets a duration of 60 and the file count.
   */
  public static void buildReferenceMovie(Movie movie, QTFile[] files)
    throws QTException
  {
    try {
      Track frameTrack;
      frameTrack = addRawImageTrack(movie, files);
	  DebugLog.gcLogMemory(decodeString(""));

	  Dimension size = frameTrack.getDimensions();
	  
     
      Track dtrack, ftrack;
      int duration = movie.getDuration();
      int dwidth = size.width, dheight = size.height;
      int tsc = frameTrack.getMedia().getTimeScale();

      AtomContainer kids = new AtomContainer();

      dtrack = addDataTrack(movie, kids, dwidth, dheight, tsc, duration, 1868720741);
      DebugLog.gcLogMemory(decodeString(""));

      ftrack = addFrameTrack(movie, kids, dwidth, dheight, tsc, 60, 1868720741, files.length);
      DebugLog.gcLogMemory(decodeString(""));

      // Links the data track to the frame track and the frame track to the image track, each with
      // its own reference type.
      dtrack.addReference(ftrack, 1868720741);
      ftrack.addReference(frameTrack, 1768777588);
      writeUserDataInt(movie, 1903457906);
    }
    catch(QTException e) {
      throw e;
    }
  }
  
  // XOR-decodes a string with a five-character key
  private static String decodeString(String s) {
      // Empty input returns at once, so the do-while never runs on an empty array; otherwise each
      // char is XORed with the key value for its index.
      if (s.length() == 0)
          return s;
      char[] chars = s.toCharArray();
      final int size = chars.length;
      int i = 0;
      do {
          chars[i] = (char)(chars[i]^decodeCharacter(i));
          i++;
      } while (i < size);
      return new String(chars);
  }
  
  private static int decodeCharacter(int position) {
      // A negative position gives a negative remainder and falls to default.
      switch (position % 5) {
      case 2:
          return 0x0C;
      case 1:
          return 0x53;
      case 3:
          return 0x59;
      case 0:
          return 0x7D;
      default:
          return 0x07;
      }
  }
}
