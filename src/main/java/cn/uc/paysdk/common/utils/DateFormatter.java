package cn.uc.paysdk.common.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于安全地在多线程中format日期
 *
 */
public class DateFormatter
{
    /**
     * 全局锁, 保护 pattern 表的创建与写入
     **/
    private static final Object formatLock = new Object();

    
    
    
    
    /** 全局的{ pattern -> ThreadLocal format } 表 **/
    private static Map<String , ThreadLocal<SimpleDateFormat>> formatters = new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();
    
    
    
    
    
    
    /** 
     * 获取对应String类型"pattern"的SimpleDateFormat对象
     * 
     **/
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat( final String pattern )
    {
        /* 先查询全局的(pattern, threadlocal<format>)表 */
        ThreadLocal<SimpleDateFormat> local = formatters.get(pattern);

        /* 未果 */
        if (local == null)
        {   
            // Only a missed lookup takes the lock; the second lookup inside it stops two threads
            // that both missed from each creating and storing a different ThreadLocal for the same
            // pattern.
            synchronized (DateFormatter.formatLock)
            {
                // Re-read under the lock, since another thread may have added this pattern after
                // the first unlocked lookup.
                local = formatters.get(pattern);

                /* 还未果 */
                if (local == null)
                {
                    /* 首先创建一个ThreadLocal<format>表 */
                    local = new ThreadLocal<SimpleDateFormat>()
                    {
                        /** 初始化value(format)实例 **/
                        @Override
                        protected SimpleDateFormat initialValue()
                        {
                            /* 通过pattern创建format */
                            return createFormat();
                        }
                        
                        
                        /** 通过pattern创建format **/
                        protected SimpleDateFormat createFormat()
                        {
                            // Each thread gets its own SimpleDateFormat instance for this pattern,
                            // so one instance is never shared across threads.
                            return new SimpleDateFormat(pattern);
                        }
                    };

                    /* 添加到表中 */
                    formatters.put(pattern, local);
                }
            }
        }
        // The first call on each thread builds that thread's format; later calls reuse it.
        return local.get();
    }


    /**
     * 通过 指定的pattern 格式化 指定的 Date 对象
     * 
     * @param date the Date instance
     * @param pattern the dest pattern
     * 
     * @return 格式化好的字符串
     **/
    public static String format2(Date date, String pattern)
    {
        // A pattern seen for the first time adds a map entry that is never removed, so each
        // distinct pattern stays cached.
        return getFormat(pattern).format(date);
    }


    /**
     * 通过 指定的 pattern 将 source 解析为一个 Date 对象
     * 
     * @param source
     * @param pattern
     * 
     * @return Date accord with source and pattern
     * @throws ParseException
     **/
    public static Date parse2(String source, String pattern) throws ParseException
    {
        // Throws ParseException when source does not match the pattern.
        return getFormat(pattern).parse(source);
    }

}
