// Stand-in for Matisse's ImageEngine (com.zhihu.matisse, not served): the thumbnail loader type.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
