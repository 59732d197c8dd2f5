/*
 * Wraps Universal Image Loader in a lazily created singleton that sets up the global ImageLoader
 * on first use and then displays or loads images with shared option sets. Each display or load
 * method calls config() first, so callers need no separate setup step. config() builds the
 * configuration once, from the application context, a memory cache sized from the device memory
 * class and a disk cache placed under an external or internal cache directory, and calls init only
 * while the loader is not yet initialized. getDiskCacheDir and getMemCacheSize are static and work
 * without the instance.
 */
package com.nordetix.launcher.theme.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nordetix.launcher.theme.base.ThemeApplication;

import java.io.File;
import java.io.IOException;

public class ImageLoaderHelper {
	public static final String IMAGE_CACHE_DIR_NAME = "image_cache";

    /**
     * 最大磁盘缓存. <br>
     */
    public static final int MAX_DISK_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * 默认内存缓存, 4M. <br>
     */
    public static final int DEFAULT_MEM_CACHE_SIZE = 4 << 20;
    
    /**
     * Default options: caches in memory and on disk, decodes with an integer sample size, and
     * stores pixels as RGB_565 at two bytes each.
     */
    private static DisplayImageOptions sOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
	.cacheOnDisk(true)
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	.bitmapConfig(Bitmap.Config.RGB_565)
	.build();
    
    /**
     * Same as sOptions except that images are drawn through RoundedBitmapDisplayer with a corner
     * radius of 90.
     */
    private static DisplayImageOptions sCircleOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
	.cacheOnDisk(true)
	.displayer(new RoundedBitmapDisplayer(90))
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	.bitmapConfig(Bitmap.Config.RGB_565)
	.build();
    
    /**
     * Built at most once and reused if config() runs again before the loader reports itself
     * initialized.
     */
    private ImageLoaderConfiguration config = null;
    
    private ImageLoaderHelper(){
    	
    }
    
    private static ImageLoaderHelper sInstance;
	/**
	 * Synchronized so two concurrent first calls cannot create two instances.
	 */
	public synchronized static ImageLoaderHelper getInstance(){
    	if(sInstance ==null){
    		sInstance = new ImageLoaderHelper();
    	}
    	return sInstance;
    }
    
    public void config(){
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
        	if(config == null){
        		Context context = ThemeApplication.getApplication();
        		int cacheSize = getMemCacheSize(context);
        		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
        		.threadPoolSize(3)
        		.memoryCache(new LruMemoryCache(cacheSize))
        		.memoryCacheSize(cacheSize)
        		.diskCacheSize(MAX_DISK_CACHE_SIZE)
        		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
        		.diskCacheFileCount(200)
        		.tasksProcessingOrder(QueueProcessingType.FIFO);
        		
        		// If the directory cannot be resolved or LruDiskCache throws, no explicit disk
        		// cache is set and the builder keeps only the size and file-count limits given
        		// above.
        		File cache = createImageCacheDir();
        		if(cache != null){// 缓存目录可用时，设置磁盘缓存
        			try {
        				builder.diskCache(new LruDiskCache(cache, new Md5FileNameGenerator(), MAX_DISK_CACHE_SIZE));
        			} catch (IOException e) {
        				e.printStackTrace();
        			}
        		}
        		config = builder.build();
        	}
            imageLoader.init(config);
        }
    }
    
    private File createImageCacheDir(){
    	Context context = ThemeApplication.getApplication();
    	return getDiskCacheDir(context, IMAGE_CACHE_DIR_NAME);
    }
    
    public static File getDiskCacheDir(Context context, String uniqueName) {
    	File file = null;
    	// A null context or name returns null instead of throwing.
    	if(context == null || uniqueName == null){
    		return file;
    	}
    	final File cacheDir;
    	try {
			String state = Environment.getExternalStorageState();
			// External storage is chosen when it is mounted, or when it is built in and not shared
			// over USB; otherwise the app's internal cache directory is used. Any exception from
			// these checks yields null.
			if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)
					|| (!SystemUtil.isExternalStorageRemovable() && !state.equalsIgnoreCase(Environment.MEDIA_SHARED))) {
				cacheDir = SystemUtil.getExternalCacheDir(context);
			} else {
				cacheDir = context.getCacheDir();
			}
		} catch (Exception e) {
			return file;
		}
		// This only builds the path; nothing here creates the directory.
		file = new File(cacheDir, uniqueName);
        return file;
    }
    
  
    /**
     * 获取内存缓存大小.不同设备的手机缓存不同大小,默认是4M. <br>
     * 
     * @param context
     * @return
     */
    public static int getMemCacheSize(Context context) {
        // Takes one eighth of the per-app heap limit: a memory class of 64 gives 1024 × 1024 × 64
        // / 8 = 8,388,608 bytes. Multiplying before dividing keeps the result exact; below Eclair
        // the fixed 4 MB default applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            return 1024 * 1024 * getMemoryClass(context) / 8;
        }
        return DEFAULT_MEM_CACHE_SIZE;
    }
    public static int getMemoryClass(Context context) {
        return new MemoryClass().getMemoryClass(context);
    }
    
    public void displayImage(String url, ImageView imageView) {
    	displayImage(url, imageView, null);
    }
    
	/**
	 * config() runs first so the shared loader is initialized before it is used; a null options
	 * argument falls back to sOptions.
	 */
	public void displayImage(String url, ImageView imageView, DisplayImageOptions loadingOptions) {
		config();
		if (loadingOptions == null) {
			loadingOptions = sOptions;
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(url, imageView, loadingOptions);
	}
	
	/**
	 * Always uses the rounded options; callers cannot supply their own.
	 */
	public void displayImageCircle(String url, ImageView imageView){
		config();
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(url, imageView,sCircleOptions);
	}
	
	/**
	 * Loads without a target view, so the decoded bitmap reaches the caller only through the
	 * listener, using the default options.
	 */
	public void loadImage(String url, ImageLoadingListener imageLoadingListener){
		config();
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.loadImage(url, sOptions, imageLoadingListener);
	}
}
