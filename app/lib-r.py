"""Writes an R class for each AAR package from its R.txt, with the ids of the app's R (aapt v1 numbers
one merged table), so that library code reading its own R finds the merged resources.
Usage: lib-r.py <generated-sources dir> <unpacked aar dir>..."""
import os, re, sys

out, libs = sys.argv[1], sys.argv[2:]
app_r = open(os.path.join(out, 'com/cyvobex/sparkhub/R.java')).read()
known = {}
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
    known[m.group(1)] = set(re.findall(r'public static final int(?:\[\])? (\w+)\s*=', m.group(2)))
done = set()
for lib in libs:
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
    if pkg in done or pkg in ('com.cyvobex.sparkhub', 'com.bigkoo.pickerview', 'com.kf5.sdk'):
        continue
    done.add(pkg)
    types = {}
    for line in open(os.path.join(lib, 'R.txt')):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        types.setdefault(rtype, []).append((kind, name, value.strip()))
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for rtype, syms in sorted(types.items()):
        lines.append('    public static final class %s {' % rtype)
        for kind, name, value in syms:
            present = name in known.get(rtype, ())
            if kind == 'int[]':
                init = 'com.cyvobex.sparkhub.R.%s.%s' % (rtype, name) if present else 'new int[0]'
                lines.append('        public static final int[] %s = %s;' % (name, init))
            elif rtype == 'styleable' and not present:
                lines.append('        public static final int %s = %s;' % (name, value))
            else:
                init = 'com.cyvobex.sparkhub.R.%s.%s' % (rtype, name) if present else '0'
                lines.append('        public static final int %s = %s;' % (name, init))
        lines.append('    }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')
