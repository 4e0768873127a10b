/*
 * Calls methods by name through reflection, with parameter types and values passed as strings. A
 * single shared instance holds one object, built from a class name through its public constructor
 * that takes an Activity. The three-argument Load calls methods on that object. The four-argument
 * Load creates a new instance through the no-argument constructor on each call.
 * getMethodTypesClass and getMethodParamObject turn the string arrays into a method signature and
 * argument values. Any exception is printed to stderr and the call returns null.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** 这个类实现运行指定名称的类的方法。 
 */ 
public class LoadMethod { 
	/**
	 * Set by the first getInstance call; the class name and context passed on later calls are
	 * ignored.
	 */
	private static LoadMethod sInstance=null;
    private Class cls = null; 

    private Object obj = null; 

    /**
     * At runtime context must be an Activity, or newInstance fails. When any step fails, the
     * exception is only printed and obj stays null.
     */
    private LoadMethod(String cName, Context context) { 

       try { 

           cls = Class.forName(cName); 
           Constructor constructor = cls.getConstructor(new Class[] { Activity.class }); 
           obj = constructor.newInstance(new Object[] { context }); 

       } catch (Exception ex) { 

           System.err.println(ex); 
       } 
    } 

    public static synchronized LoadMethod getInstance(String cName, Context context ){ 
        if( sInstance==null ){ 
            synchronized( LoadMethod.class ){ 
                if( sInstance==null ){ 
                    sInstance =new LoadMethod(cName, context); 
                } 
            } 
         } 
        return sInstance; 
     } 
    /**
     * Returns the method's result, or null when the method returns void or any step fails.
     */
    public Object Load(String MethodName, String[] types, String[] params){ 
        Object retObject=null; 

        try { 

           //取得参数类型，生成方法参数的类型 

           Class[] paramTypes = getMethodTypesClass(types); 

           //取得指定名称的方法，参数的类型不同，所取得的方法也是不同的。 

           Method meth = cls.getMethod(MethodName, paramTypes); 

           //把参数变成适当的对象 

           Object[] argList = getMethodParamObject(types, params); 

           //执行指定名称的方法，并得到返回的对象 

           retObject = meth.invoke(obj, argList); 

        } catch (Exception ex) { 

           System.err.println(ex); 
        } 
        return retObject; 
    } 

    /**可以执行其它类中的指定名称的方法 */ 
    public Object Load(String cName, String MethodName, String[] types, String[] params){ 

       Object retObject=null; 

       try { 

           // These locals hide the fields, so this overload never touches the shared instance.
           Class cls = Class.forName(cName); 

           Constructor constructor = cls.getConstructor(new Class[0]); 

           Object obj = constructor.newInstance(new Object[0]); 

           //取得参数类型，生成方法参数的类型 

           Class[] paramTypes = getMethodTypesClass(types); 

           Method meth = cls.getMethod(MethodName, paramTypes); 

           Object[] argList = getMethodParamObject(types, params); 

           retObject = meth.invoke(obj, argList); 

        } catch (Exception ex) { 

           System.err.println(ex); 
        } 
        return retObject; 
    } 

   /**
    * Maps type names to classes. Both "Integer" and "int" give int.class, so the target must
    * declare primitive parameters; any other non-blank name gives String.class. For example
    * {"int","Name"} gives {int.class, String.class}. A null or blank entry leaves null in that
    * slot. A null types array gives a null result, which getMethod treats as no parameters.
    */
   public Class[] getMethodTypesClass(String[] types) { 

        Class[] cs; 

        if (types == null) { 

            cs = null; 

        } else { 

            cs = new Class[types.length]; 

            for (int i = 0; i < cs.length; i++) { 

                if (types[i] != null && !types[i].trim().equals("")) { 

                    if (types[i].equals("int") || types[i].equals("Integer")) { 

                        cs[i] = Integer.TYPE; 

                    } else if (types[i].equals("float") || types[i].equals("Float")) { 

                        cs[i] = Float.TYPE; 

                    } else if (types[i].equals("double") || types[i].equals("Double")) { 

                        cs[i] = Double.TYPE; 

                    } else if (types[i].equals("boolean") || types[i].equals("Boolean")) { 

                        cs[i] = Boolean.TYPE; 

                    } else { 

                        cs[i] = String.class; 

                    } 

                } 

            } 

        } 
        return cs; 
    } 
    /** 根据传入的参数及参数的类型，生成参数的对象 */ 
    public Object[] getMethodParamObject(String[] types, String[] params) { 

        Object[] retObjects; 

        if (types == null || params == null) { 

            retObjects = null; 

        } else { 

            retObjects = new Object[params.length]; 

            for (int i = 0; i < retObjects.length; i++) { 

                if (params[i] != null && !params[i].trim().equals("")) { 

                    if (types[i].equals("int") || types[i].equals("Integer")) { 

                        // A non-numeric string throws NumberFormatException here, which the
                        // calling Load catches.
                        retObjects[i] = new Integer(params[i]); 

                    } else if (types[i].equals("float") || types[i].equals("Float")) { 

                        retObjects[i] = new Float(params[i]); 

                    } else if (types[i].equals("double") || types[i].equals("Double")) { 

                        retObjects[i] = new Double(params[i]); 

                    } else if (types[i].equals("boolean") || types[i].equals("Boolean")) { 

                        retObjects[i] = new Boolean(params[i]); 

                    } else { 

                        retObjects[i] = params[i]; 
                    } 
                } 
            } 
        } 
        return retObjects; 
   } 
}
