// Stand-in for Matisse's GlideEngine (com.zhihu.matisse, not served): the picker's thumbnails load with Glide.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
