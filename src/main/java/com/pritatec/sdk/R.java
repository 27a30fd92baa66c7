package com.pritatec.sdk;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 */
public final class R {
    public static final class drawable {
        public static final int app_banner=0x7f060000;
        public static final int app_icon=0x7f060001;
        
        public static final int mili_app_icon=0x7f060002;
    }
  
    
    public static final class id {
		public static final int mili_banner_root=0x7f070013;
    }
  
    
    public static final class layout {
		public static final int mili_layout_banner_root=0x7f090000;
    }
    
    
    public static final class string {
		public static final int app_name=0x7f0a0001;
    	
        
		public static final int mili_app_name = 0x7f0a0004;
    }
    
    public static final class style {
		public static final int UnityThemeSelector=0x7f0b000b;
		public static final int UnityThemeSelector_Translucent=0x7f0b000c;
		public static final int BaseUnityTheme=0x7f0b0000;
    }
}
