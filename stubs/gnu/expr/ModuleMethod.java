// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that a module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  // The code a match returns for a wrong type is this plus the argument's position.
  static final int WRONG_TYPE = -786432;
  final ModuleBody module;
  public final int selector;
  final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  // Has the module match the arguments, then runs the applyN that the match chose.
  public Object apply(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code = ModuleBody.NO_MATCH;
    switch (args.length)
    {
    case 0:
      code = this.module.match0(this, context);
      break;
    case 1:
      code = this.module.match1(this, args[0], context);
      break;
    case 2:
      code = this.module.match2(this, args[0], args[1], context);
      break;
    case 4:
      code = this.module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    }
    int argno = code - WRONG_TYPE;
    if (argno >= 1 && argno <= args.length)
    {
      throw new WrongType(null, String.valueOf(this.name), argno, args[argno - 1]);
    }
    if (code < 0)
    {
      throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this.name);
    }
    switch (context.pc)
    {
    case 0:
      return this.module.apply0(this);
    case 1:
      return this.module.apply1(this, context.value1);
    case 2:
      return this.module.apply2(this, context.value1, context.value2);
    default:
      return this.module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
