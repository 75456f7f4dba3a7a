/* Stands in for the engine native libraries (wiskia, xml2, wiengine, wiengine_binding, box2d, wisound): empty, so System.loadLibrary succeeds. */
