// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  public final String name;

  /**
   * Takes no argument count; Kawa's ModuleMethod constructor also takes numArgs.
   */
  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0()
    throws Throwable
  {
    return module.apply0(this);
  }

  /** The checked call: matchN accepts the arguments, then applyN runs on what it kept. */
  public Object applyN(Object... args)
    throws Throwable
  {
    CallContext context = new CallContext();
    int n = args.length;
    int code = n == 0 ? module.match0(this, context)
      : n == 1 ? module.match1(this, args[0], context)
      : n == 2 ? module.match2(this, args[0], args[1], context)
      : n == 4 ? module.match4(this, args[0], args[1], args[2], args[3], context)
      : ModuleBody.NO_MATCH;
    int position = code - ModuleBody.NO_MATCH;
    if (code < 0)
      throw new WrongType(null, name, position, position > 0 ? args[position - 1] : null);
    ModuleMethod proc = context.proc;
    switch (context.pc)
    {
    case 0:
      return proc.module.apply0(proc);
    case 1:
      return proc.module.apply1(proc, context.value1);
    case 2:
      return proc.module.apply2(proc, context.value1, context.value2);
    default:
      return proc.module.apply4(proc, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
