/*
 * Sorts GJ and project lists in place by their time text, descending or ascending depending on
 * bByUp. Each method returns early on a null list. Otherwise it gives Collections.sort an
 * anonymous comparator that compares the time strings with String.compareTo and maps the sign to
 * 1, 0 or -1. This is plain character order, so it matches time order only when all times share
 * one fixed-width format: "9:00" sorts after "10:00" because '9' follows '1'.
 */
package hc.acommon.bean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Bean_Sort
{
	/**
	 * 按时间对规矩列表排序
	 */

	 public static void gjOrderByTime(final List<Bean_Bt_SocketGJInfo> list,
	 boolean bByUp){
		 if(list==null){
				return;
			}
		 if(bByUp){				//时间由大到小排序
				
				Collections.sort(list, new Comparator<Bean_Bt_SocketGJInfo>() {

					@Override
					public int compare(Bean_Bt_SocketGJInfo arg0, Bean_Bt_SocketGJInfo arg1) {
						// A null time field throws NullPointerException here; the fields default
						// to empty strings.
						int compare=arg0.strGjFileTime.compareTo(arg1.strGjFileTime);
						// A negative result means arg0's string is smaller, and returning 1 places
						// it later, so the larger string comes first.
						if(compare<0){	
							return 1;
						}else if(compare==0){
							return 0;
							
						}else{
							return -1;
						}
					}
					
					public boolean equals(Object obj){
						return true;
					}
					
				});
			}else{					//时间由小到大排序
				Collections.sort(list, new Comparator<Bean_Bt_SocketGJInfo>() {

					@Override
					public int compare(Bean_Bt_SocketGJInfo arg0, Bean_Bt_SocketGJInfo arg1) {
						// The arguments are swapped here, so the smaller string comes first.
						int compare=arg1.strGjFileTime.compareTo(arg0.strGjFileTime);
						if(compare<0){	
							return 1;
						}else if(compare==0){
							return 0;
							
						}else{
							return -1;
						}
					}
					
					public boolean equals(Object obj){
						return true;
					}
					
				});
			}
	 }
	 
		/**
		 * 按时间对项目列表排序
		 */

		public static void projOrderByTime(final List<Bean_Bt_SocketProjInfo> list,
		 boolean bByUp){
			 if(list==null){
					return;
				}
			 if(bByUp){				//时间由大到小排序
					
					Collections.sort(list, new Comparator<Bean_Bt_SocketProjInfo>() {

						@Override
						public int compare(Bean_Bt_SocketProjInfo arg0, Bean_Bt_SocketProjInfo arg1) {
							// Descending by mProjFileTime, with the same sign mapping as
							// gjOrderByTime.
							int compare=arg0.mProjFileTime.compareTo(arg1.mProjFileTime);
							if(compare<0){	
								return 1;
							}else if(compare==0){
								return 0;
								
							}else{
								return -1;
							}
						}
						
						public boolean equals(Object obj){
							return true;
						}
						
					});
				}else{					//时间由小到大排序
					Collections.sort(list, new Comparator<Bean_Bt_SocketProjInfo>() {

						@Override
						public int compare(Bean_Bt_SocketProjInfo arg0, Bean_Bt_SocketProjInfo arg1) {
							// The arguments are swapped, giving ascending string order.
							int compare=arg1.mProjFileTime.compareTo(arg0.mProjFileTime);
							if(compare<0){	
								return 1;
							}else if(compare==0){
								return 0;
								
							}else{
								return -1;
							}
						}
						
						public boolean equals(Object obj){
							return true;
						}
						
					});
				}
		 }

}
