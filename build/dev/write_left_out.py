"""Development aid: rewrites sources-left-out.txt from find_compiling.py's ok.txt, keeping the lines
that carry a reason (# ...) and the header comment.
usage: write_left_out.py OK_TXT"""
import os,sys
ROOT=os.path.abspath(os.path.join(os.path.dirname(__file__),'..','..'))
SRC=ROOT+'/src/main/java'
LEFT=ROOT+'/sources-left-out.txt'
old=open(LEFT).read().splitlines()
ok=set(l.strip() for l in open(sys.argv[1]) if l.strip())
allf=[]
for r,_,fs in os.walk(SRC):
    for f in fs: allf.append(os.path.relpath(os.path.join(r,f),SRC))
allf=set(allf)
out=allf-ok
# compress: a directory all of whose files (recursively) are out -> dir/**
def dirs_of(p):
    parts=p.split('/')[:-1]
    return ['/'.join(parts[:i]) for i in range(1,len(parts)+1)]
dirs={}
for f in allf:
    for d in dirs_of(f): dirs.setdefault(d,[0,0]); dirs[d][0]+=1; dirs[d][1]+= f in out
full={d for d,(n,o) in dirs.items() if n==o}
lines=set()
for f in out:
    ds=[d for d in dirs_of(f) if d in full]
    lines.add(ds[0]+'/**' if ds else f)
hdr=''.join(l+'\n' for l in old if l.startswith('#'))
perm=[l for l in old if not l.startswith('#') and '#' in l]
permf=set(l.split('#')[0].strip() for l in perm)
lines={l for l in lines if l not in permf}
hdr+= '\n'.join(perm)+'\n' if perm else ''
open(LEFT,'w').write(hdr+'\n'.join(sorted(lines))+'\n')
print(len(lines),'lines;',len(out),'files out')
